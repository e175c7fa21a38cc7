/*
 * Declares the bottom toolbar contract: callers bind it to the activity view model and control its
 * visibility, fade, arrow pulse, badge and guide, while a Listener receives its two button clicks.
 */
package com.example.app.ui.views.bottomtoolbar

import androidx.lifecycle.LifecycleOwner
import com.example.app.ui.MainActivityViewModel
import com.example.app.ui.common.IObservableView

interface BottomToolbar : IObservableView<BottomToolbar.Listener> {

    fun setupBindings(viewModel: MainActivityViewModel, lifecycleOwner: LifecycleOwner)

    fun hide()

    fun show()

    fun animateArrowUp(animate: Boolean)

    var alpha: Float

    fun showSomethingNewBadge()

    fun hideSomethingNewBadge()

    fun showFirstGuide()

    interface Listener {

        fun onPossibleElementsButtonClicked()

        fun onHintButtonClicked()
    }
}
