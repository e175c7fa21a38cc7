/*
 * Shows a header item by copying its text into the label view of the bound layout.
 */
package com.example.app.ui.shop.viewholders

import android.view.ViewGroup
import com.example.app.databinding.LayoutProductListHeaderItemBinding
import com.example.app.ui.shop.Item
import com.example.app.utility.recyclerviewadapter.RecyclerViewHolder

/**
 * This ViewHolder is used to present a Header Item
 */
class LabelItemViewHolder(
    layoutId:Int,
    parent: ViewGroup
) : RecyclerViewHolder<Item.HeaderItem, LayoutProductListHeaderItemBinding>(layoutId, parent) {

    /**
     * The holder is reused, so each call replaces the label text of the earlier item.
     */
    override fun bind(item: Item.HeaderItem) {
        binding.let {
            it.label.text = item.text
        }
    }
}
