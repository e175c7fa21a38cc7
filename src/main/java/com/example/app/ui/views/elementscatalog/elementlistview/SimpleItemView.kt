/*
 * Element list row contract: binds a section item together with its selection state and reports
 * taps and long presses to listeners.
 */
package com.example.app.ui.views.elementscatalog.elementlistview

import com.example.app.ui.common.IObservableView

interface SimpleItemView : IObservableView<SimpleItemView.Listener> {

    interface Listener {
        fun onClick()
        fun onLongClick()
    }

    fun bind(data: Item.SectionItem, canSelect: Boolean, selected: Boolean)
}
