/*
 * Declares the crazy wheel header row, which is filled from a CrazyWheelHeader and reports one
 * button tap.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.ui.common.IObservableView

interface CrazyWheelHeaderListItemView : IObservableView<CrazyWheelHeaderListItemView.Listener> {

    interface Listener {

        fun onButtonClicked()
    }

    fun bind(item: Item.CrazyWheelHeader)
}
