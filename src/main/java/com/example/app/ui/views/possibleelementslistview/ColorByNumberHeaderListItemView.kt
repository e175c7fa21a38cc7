/*
 * Declares the colour-by-number header row, which is filled through bind and reports close and
 * install taps.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.ui.common.IObservableView

interface ColorByNumberHeaderListItemView : IObservableView<ColorByNumberHeaderListItemView.Listener> {

    interface Listener {

        fun onCloseButtonClicked()
        fun onInstallButtonClicked()
    }

    fun bind(item: Item.ColorByNumberItem)
}
