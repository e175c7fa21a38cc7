/*
 * The contract for one element row: the adapter binds the data and selection state, and the row
 * reports taps and long presses back to it.
 */
package com.example.app.ui.views.elementscatalog.elementlistview

import com.example.app.ui.common.IObservableView

interface ElementItemView: IObservableView<ElementItemView.Listener> {

    fun bind(data: Item.SectionItem, canSelect: Boolean, selected: Boolean)

    interface Listener{

        fun onClick()

        fun onLongClick()

    }
}
