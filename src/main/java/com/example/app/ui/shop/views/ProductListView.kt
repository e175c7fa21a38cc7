/*
 * Product list contract: binds a list of Items and reports the clicked Item to listeners.
 */
package com.example.app.ui.shop.views

import com.example.app.ui.common.IObservableView
import com.example.app.ui.shop.Item

internal interface ProductListView : IObservableView<ProductListView.Listener> {
    interface Listener {
        fun onItemClicked(item: Item)
    }

    fun bind(items: List<Item>)
}
