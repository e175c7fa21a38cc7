/*
 * Declares a rating widget whose observers are told when its rate button is clicked.
 */
package com.example.app.ui.views.ratingview

import com.example.app.ui.common.IObservableView

interface RatingView: IObservableView<RatingView.Listener> {

    interface Listener{

        fun onRateButtonClicked()
    }

}
