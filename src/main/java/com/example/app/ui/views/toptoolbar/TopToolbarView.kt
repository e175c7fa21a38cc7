/*
 * Declares the top toolbar's contract: counter text, scale-and-fade visibility, show and hide,
 * plus menu and clear click callbacks.
 */
package com.example.app.ui.views.toptoolbar

import com.example.app.ui.common.IObservableView

interface TopToolbarView: IObservableView<TopToolbarView.Listener> {

    fun setDiscoveredCounterText(text: String)

    fun setVisibilityFactor(factor: Float)

    fun show()

    fun hide()

    interface Listener{

        fun onMenuButtonClicked()

        fun onClearButtonClicked()
    }
}
