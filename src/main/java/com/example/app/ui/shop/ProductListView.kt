/*
 * Shop list view contract: renders given items and reports clicks to registered listeners.
 */
package com.example.app.ui.shop

import com.example.app.ui.common.IObservableView

interface ProductListView : IObservableView<ProductListView.Listener> {

    fun bind(items: List<Item>)

    interface Listener {
        fun onItemClicked(item: Item)
    }
}
