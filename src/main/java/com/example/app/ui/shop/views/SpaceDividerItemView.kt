/*
 * Divider row contract bound from an Item, without extending IView.
 */
package com.example.app.ui.shop.views

import com.example.app.ui.shop.Item

interface SpaceDividerItemView {
    fun bind(item: Item)
}
