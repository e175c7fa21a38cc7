/*
 * Product row contract: binds an Item and reports taps, without arguments, to listeners.
 */
package com.example.app.ui.shop.views

import com.example.app.ui.common.IObservableView
import com.example.app.ui.shop.Item

internal interface ProductListItemView : IObservableView<ProductListItemView.Listener> {

    interface Listener {
        fun onClick()
    }

    fun bind(item: Item)
}
