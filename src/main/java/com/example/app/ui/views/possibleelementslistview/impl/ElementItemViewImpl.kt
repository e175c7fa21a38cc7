/*
 * Inflates one row of the possible-elements list and shows an element's name, a new label and a
 * cost icon chosen from the item's flags. Taps anywhere on the row go through a ClickListener
 * built on the given TimerOperator and are then sent to every registered listener. The listener
 * gets no item, so the owner must keep track of which row it bound.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutPossibleElementsListItemBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.possibleelementslistview.ElementListItemView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator

class ElementItemViewImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        timerOperator: TimerOperator
) : BaseObservableView<ElementListItemView.Listener>(), ElementListItemView {

    /**
     * Inflated with attachToParent false, so the root comes back unattached and the parent is left
     * unchanged.
     */
    private val bindings: LayoutPossibleElementsListItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_possible_elements_list_item, parent, false)

    init {
        rootView = bindings.root

        bindings.root.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                for (listener in listeners) {
                    listener.onClick()
                }
            }
        })
    }

    override fun bind(item: Item.ElementItem) {
        val element = item.element
        bindings.nameView.text = element.name

        // Both branches set the visibility, because a row can be bound again with a different
        // item. GONE also removes the label's space from the layout.
        if (item.isNew) {
            bindings.newLabel.visibility = View.VISIBLE
        } else {
            bindings.newLabel.visibility = View.GONE
        }

        if (item.hasResearch) {
            bindings.costIcon.setImageResource(R.drawable.ic_science_black_24dp)
        } else {
            bindings.costIcon.setImageResource(R.drawable.ic_tv_black_optimized)
        }
    }
}
