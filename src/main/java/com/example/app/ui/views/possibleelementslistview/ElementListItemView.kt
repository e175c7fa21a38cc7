/*
 * Declares the list row for one element, which is filled by bind and reports clicks to its
 * listeners.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.ui.common.IObservableView

interface ElementListItemView : IObservableView<ElementListItemView.Listener> {

    interface Listener {

        fun onClick()
    }

    fun bind(item: Item.ElementItem)
}
