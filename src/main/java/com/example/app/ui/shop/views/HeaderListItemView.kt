/*
 * View contract for a header list row bound from an Item.
 */
package com.example.app.ui.shop.views

import com.example.app.ui.common.IView
import com.example.app.ui.shop.Item

internal interface HeaderListItemView : IView {
    fun bind(item: Item)
}
