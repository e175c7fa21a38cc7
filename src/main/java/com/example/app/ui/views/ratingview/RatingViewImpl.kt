/*
 * Inflates the rating layout through data binding and relays each rate-button click to every
 * registered listener.
 */
package com.example.app.ui.views.ratingview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutRatingLikeSudokuBinding
import com.example.app.ui.common.BaseObservableView

class RatingViewImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableView<RatingView.Listener>(), RatingView {

    /**
     * With attachToRoot set to false the inflated view is not added to parent, so it is exposed
     * only through rootView below.
     */
    private val bindings =
        DataBindingUtil.inflate<LayoutRatingLikeSudokuBinding>(
            inflater,
            R.layout.layout_rating_like_sudoku,
            parent,
            false
        )

    init {
        rootView = bindings.root

        bindings.rateButton.setOnClickListener {
            listeners.forEach {
                it.onRateButtonClicked()
            }
        }
    }

}
