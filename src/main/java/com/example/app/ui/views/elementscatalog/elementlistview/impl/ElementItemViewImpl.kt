/*
 * Inflates the data-bound layout for one element row and relays its clicks to every registered
 * listener. A tap goes through a ClickListener driven by the shared TimerOperator. bind fills in
 * the name, the image loaded with Glide from the assets graphics folder, and the final-element
 * badge. It then sets the long-press and checkbox state from the item's flag and the selection
 * values passed in.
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
import com.example.app.ui.views.elementscatalog.elementlistview.ElementItemView
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator
import com.example.app.utility.extensions.loadFromAssets

class ElementItemViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    timerOperator: TimerOperator,
): BaseObservableView<ElementItemView.Listener>(), ElementItemView {

    private val binding = DataBindingUtil.inflate<LayoutElementListItemViewBinding>(
        inflater, R.layout.layout_element_list_item_view, parent, false
    )

    init {
        // Assigned in init so the adapter can hand rootView to its ViewHolder right after
        // construction.
        rootView = binding.root

        binding.root.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                listeners.forEach {
                    it.onClick()
                }
            }
        })
    }

    override fun bind(data: Item.SectionItem, canSelect: Boolean, selected: Boolean) {
        val element = data.element

        binding.textView.text = element.name

        Glide.with(rootView.context)
            .loadFromAssets("graphics/${element.imagePath}")
            .into(binding.imageView)

        binding.noMoreReactionStatus.visibility =
            if (element.isFinalElement) View.VISIBLE else View.GONE

        when {

            // Views are recycled, so the long-press listener is set or cleared on every bind. Only
            // unselected rows with a checkbox get one.
            data.hasCheckBox && !selected -> {
                binding.root.setOnLongClickListener {
                    listeners.forEach {
                        it.onLongClick()
                    }

                    // Returning true consumes the long press, so no tap is delivered for the same
                    // gesture.
                    true
                }
            }

            else -> {
                binding.root.setOnLongClickListener(null)
            }
        }

        when {

            // In selection mode, checked rows stay fully opaque and unchecked ones drop to half
            // alpha.
            data.hasCheckBox && canSelect -> {

                when {

                    selected -> {
                        binding.checkBox.isChecked = true
                        binding.contentContainer.alpha = 1f
                    }

                    else -> {
                        binding.checkBox.isChecked = false
                        binding.contentContainer.alpha = 0.5f
                    }
                }

                binding.checkBox.visibility = View.VISIBLE
            }

            else -> {
                // Alpha is reset here because a recycled view may still carry 0.5 from an earlier
                // bind.
                binding.checkBox.visibility = View.GONE
                binding.contentContainer.alpha = 1f
            }
        }
    }

}
