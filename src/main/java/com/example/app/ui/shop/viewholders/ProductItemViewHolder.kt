/*
 * Shows a product item by assigning it to the layout's model variable, and reports taps on the row
 * as the holder's adapter position.
 */
package com.example.app.ui.shop.viewholders

import android.view.View
import android.view.ViewGroup
import com.example.app.databinding.LayoutProductListProductItemBinding
import com.example.app.ui.shop.Item
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator
import com.example.app.utility.recyclerviewadapter.RecyclerViewHolder

/**
 * This ViewHolder is used to present a Product Item
 */
class ProductItemViewHolder(
    layoutId:Int,
    parent:ViewGroup,
    timerOperator:TimerOperator,
    onClick:(Int)->Unit
) : RecyclerViewHolder<Item.ProductItem, LayoutProductListProductItemBinding>(layoutId, parent) {

    init {
        with(binding.root) {
            // Clicks go through ClickListener with the caller's timer operator. The position is
            // read when the click happens, not when the holder is created, because RecyclerView
            // reuses the holder for other items.
            setOnClickListener(object : ClickListener(timerOperator) {
                override fun performClick(v: View) {
                    onClick(bindingAdapterPosition)
                }
            })
        }
    }

    override fun bind(item: Item.ProductItem) {
        binding.model = item
    }
}
