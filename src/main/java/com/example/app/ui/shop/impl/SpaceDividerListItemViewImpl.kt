/*
 * Supplies a bare Space widget as rootView. On bind, it sets the widget's height from a divider
 * item's dp value, converted to whole pixels and truncated by toInt.
 */
package com.example.app.ui.shop.impl

import android.view.ViewGroup
import android.util.TypedValue
import android.widget.Space
import com.example.app.ui.common.BaseView
import com.example.app.ui.shop.Item
import com.example.app.ui.shop.views.SpaceDividerItemView

class SpaceDividerListItemViewImpl(
    val parent: ViewGroup
) : BaseView(), SpaceDividerItemView {

    init {
        rootView = Space(parent.context)
    }

    override fun bind(item: Item) {
        if (item is Item.DividerItem) {
            // Divider height is given in dp and converted to pixels
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                item.space,
                context.resources.displayMetrics
            ).toInt().let { px ->
                (rootView.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )).apply {
                    // Params are reassigned only when the pixel height differs. Reassigning is
                    // still needed after changing the height in place, because setting
                    // layoutParams requests a new layout. For example, 8dp at density 2.0 gives
                    // 16px, and rebinding the same item then changes nothing.
                    if (height != px) {
                        height = px
                        rootView.layoutParams = this
                    }
                }
            }
        }
    }
}
