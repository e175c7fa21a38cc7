package com.example.app.ui.shop.impl

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import com.example.app.ui.shop.Item
import com.example.app.ui.shop.viewholders.LabelItemViewHolder
import com.example.app.ui.shop.viewholders.ProductItemViewHolder
import com.example.app.ui.shop.viewholders.SpaceItemViewHolder
import com.example.app.utility.clicklistener.ThrottleFirstTimer
import com.example.app.utility.recyclerviewadapter.RecyclerViewAdapter
import com.example.app.utility.recyclerviewadapter.RecyclerViewHolder

/**
 * This adapter is customized to generate ProductList items
 */
class Adapter(context:Context, private val onProductItemClicked:(Item.ProductItem)->Unit) : RecyclerViewAdapter<Item>() {

    /**
     * One throttle timer is shared by every product row, so a fast click on a second row within
     * the long-animation window is treated like a repeat on the first.
     */
    private val timerOperator = ThrottleFirstTimer(context.resources.getInteger(android.R.integer.config_longAnimTime))

    /**
     * Layout ids double as view types; viewHolder maps each one back, so both `when` blocks must
     * list the same ids.
     */
    override fun viewType(item: Item) = when (item) {
        is Item.HeaderItem -> R.layout.layout_product_list_header_item
        is Item.ProductItem -> R.layout.layout_product_list_product_item
        is Item.DividerItem -> R.layout.layout_space
    }

    /**
     * Each holder has its own item and binding types, so the result is cast to the base type the
     * adapter expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<*, ViewDataBinding> = when (viewType) {
        R.layout.layout_product_list_header_item ->
            LabelItemViewHolder(viewType, parent)

        // The item is looked up by position only when the click happens, and the cast assumes a
        // product item sits there. A holder being removed or rebound reports NO_POSITION, so
        // such a click is dropped.
        R.layout.layout_product_list_product_item ->
            ProductItemViewHolder(viewType, parent, timerOperator) { itemPosition ->
                if (itemPosition != RecyclerView.NO_POSITION)
                    (getItem(itemPosition) as Item.ProductItem).also(onProductItemClicked)
            }

        R.layout.layout_space ->
            SpaceItemViewHolder(viewType, parent)

        else -> throw NotImplementedError()
    } as RecyclerViewHolder<*, ViewDataBinding>
}
