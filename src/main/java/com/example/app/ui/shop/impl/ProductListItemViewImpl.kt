/*
 * Inflates the product row layout without attaching it to the parent and keeps its root as
 * rootView. Every tap on the row is passed to each registered listener. Product items are handed
 * to the data-binding layout as its model.
 */
package com.example.app.ui.shop.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutProductListProductItemBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.shop.Item
import com.example.app.ui.shop.views.ProductListItemView

internal class ProductListItemViewImpl(
    parent: ViewGroup
) : BaseObservableView<ProductListItemView.Listener>(), ProductListItemView {

    private val bindings : LayoutProductListProductItemBinding =
        DataBindingUtil.inflate<LayoutProductListProductItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_product_list_product_item,
            parent,
            false
        ).apply { rootView = root }

    init {
        // onClick carries no item, so the listener is not told here which product was tapped.
        bindings.root.setOnClickListener { listeners.forEach { it.onClick() } }
    }

    override fun bind(item: Item) {
        // Non-product items are ignored, and the previously bound model stays in place.
        if (item is Item.ProductItem) {
            bindings.model = item
        }
    }

}
