/*
 * Inflates an element list row and forwards taps to each listener's onClick. Each bind fills in
 * the name, an asset image loaded through Glide, a final-element marker, a long-press handler and
 * the checkbox state. Each branch sets both the shown and hidden state of every widget it touches,
 * so nothing carries over from the item a recycled row showed before.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.example.app.R
import com.example.app.databinding.LayoutElementListItemViewBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.example.app.ui.views.elementscatalog.elementlistview.SimpleItemView
import com.example.app.utility.extensions.loadFromAssets

class SimpleItemViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableView<SimpleItemView.Listener>(), SimpleItemView {

    private val bindings: LayoutElementListItemViewBinding =
        DataBindingUtil.inflate<LayoutElementListItemViewBinding>(
            inflater,
            R.layout.layout_element_list_item_view,
            parent,
            false
        ).apply { rootView = root }

    init {
        bindings.root.setOnClickListener {
            listeners.forEach { it.onClick() }
        }
    }

    override fun bind(data: Item.SectionItem, canSelect: Boolean, selected: Boolean) {
        val element = data.element
        bindings.textView.text = element.name

        // The asset path is the element's imagePath prefixed with graphics/.
        Glide.with(rootView.context)
            .loadFromAssets("graphics/${element.imagePath}")
            .into(bindings.imageView)

        bindings.noMoreReactionStatus.visibility = if (element.isFinalElement) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Long press is offered only for checkbox items that are not yet selected. In every other
        // case the handler is cleared, so a recycled row cannot keep one from an earlier item.
        // Returning true consumes the event.
        if (data.hasCheckBox && !selected) {
            bindings.root.setOnLongClickListener {
                listeners.forEach { it.onLongClick() }
                true
            }
        } else {
            bindings.root.setOnLongClickListener(null)
        }

        // In selection mode, unselected rows are dimmed to half opacity and selected rows are
        // shown fully. Otherwise, or for items without a checkbox, the checkbox is hidden and
        // opacity returns to 1.
        if (data.hasCheckBox && canSelect) {
            if (selected) {
                bindings.checkBox.isChecked = true
                bindings.contentContainer.alpha = 1f
            } else {
                bindings.checkBox.isChecked = false
                bindings.contentContainer.alpha = .5f
            }
            bindings.checkBox.visibility = View.VISIBLE
        } else {
            bindings.checkBox.visibility = View.GONE
            bindings.contentContainer.alpha = 1f
        }
    }
}
