/*
 * Inflates the header row layout without attaching it to the parent and keeps its root as
 * rootView. bind copies a header item's text into the label.
 */
package com.example.app.ui.shop.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutProductListHeaderItemBinding
import com.example.app.ui.common.BaseView
import com.example.app.ui.shop.Item
import com.example.app.ui.shop.views.HeaderListItemView

internal class HeaderListItemViewImpl(
    parent: ViewGroup
) : BaseView(), HeaderListItemView {

    private val bindings: LayoutProductListHeaderItemBinding =
        DataBindingUtil.inflate<LayoutProductListHeaderItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_product_list_header_item,
            parent,
            false
        ).apply { rootView = root }


    override fun bind(item: Item) {
        // Any other Item kind is ignored, so the label keeps the text it last showed.
        if (item is Item.HeaderItem) {
            bindings.label.text = item.text
        }
    }

}
