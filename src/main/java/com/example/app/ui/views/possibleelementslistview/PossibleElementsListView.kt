/*
 * Declares the whole possible-elements list view: bind takes the full list of Item rows, and
 * listeners hear taps from those rows. Most callbacks pass along the item involved.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.ui.common.IObservableView

interface PossibleElementsListView : IObservableView<PossibleElementsListView.Listener> {

    interface Listener {

        fun onInfoItemCloseButtonClicked(item: Item.InfoItem)
        fun onGreatAlchemy2InstallButtonClicked()
        fun onElementItemClicked(item: Item.ElementItem)
        fun onColorByNumberHeaderCloseButtonClicked()
        fun onColorByNumberHeaderInstallButtonClicked(item: Item.ColorByNumberItem)
        fun onCrazyWheelHeaderButtonClicked(item: Item.CrazyWheelHeader)
    }

    fun bind(items: List<Item>)
}
