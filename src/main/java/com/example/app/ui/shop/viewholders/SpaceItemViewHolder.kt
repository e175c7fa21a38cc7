/*
 * Converts a divider item's space from dp to pixels and sets that as the height of the space view.
 */
package com.example.app.ui.shop.viewholders

import android.util.TypedValue
import android.view.ViewGroup
import com.example.app.databinding.LayoutSpaceBinding
import com.example.app.ui.shop.Item
import com.example.app.utility.recyclerviewadapter.RecyclerViewHolder

/**
 * This ViewHolder is used to present a Divider
 */
class SpaceItemViewHolder(
    layoutId:Int,
    parent:ViewGroup
) : RecyclerViewHolder<Item.DividerItem, LayoutSpaceBinding>(layoutId, parent){

    override fun bind(item: Item.DividerItem) {
        binding.apply {
            val spaceHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, item.space, binding.root.context.resources.displayMetrics).toInt()

            // If the view has no params, match-parent params are used. The params are reassigned
            // only when the height changes, so rebinding at the same height requests no new
            // layout; for example, 8 dp at density 2.0 gives 16 px.
            val layoutParams = space.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if(layoutParams.height != spaceHeight){
                layoutParams.height = spaceHeight
                space.layoutParams = layoutParams
            }
        }
    }
}
