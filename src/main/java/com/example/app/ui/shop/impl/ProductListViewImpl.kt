/*
 * Inflates the product list layout and makes it the root view. It gives the RecyclerView a
 * vertical linear layout and an Adapter. Product clicks from the adapter go to every registered
 * listener, and bind passes new item lists to the adapter.
 */
package com.example.app.ui.shop.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app.R
import com.example.app.databinding.LayoutProductListBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.shop.Item
import com.example.app.ui.shop.ProductListView

class ProductListViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableView<ProductListView.Listener>(), ProductListView {

    private val binding = DataBindingUtil.inflate<LayoutProductListBinding>(
        inflater, R.layout.layout_product_list, parent, false
    ).also { binding ->
        rootView = binding.root

        binding.recyclerView.also { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * This is declared after binding because its initializer attaches the adapter to
     * binding.recyclerView, and Kotlin runs property initializers in declaration order.
     */
    private val adapter = Adapter(context){ item ->
        listeners.forEach { listener -> listener.onItemClicked(item) }
    }.also { adapter ->
        binding.recyclerView.adapter = adapter
    }

    override fun bind(items: List<Item>) {
        adapter.submitList(items)
    }
}
