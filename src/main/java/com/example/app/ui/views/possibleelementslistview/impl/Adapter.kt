/*
 * Drives a RecyclerView list that mixes element rows with three kinds of header rows, giving each
 * Item subtype its own view and view holder. getItemViewType maps an item to one of the TYPE_
 * constants, onCreateViewHolder builds the matching view and holder for that constant, and
 * onBindViewHolder pushes the item into the holder's view. Clicks travel the other way: the view
 * notifies its holder, the holder passes its current adapter position to a lambda, and the lambda
 * looks the item up again and forwards it to the Listener. The same TimerOperator is handed to
 * every view it creates.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.app.ui.views.possibleelementslistview.ColorByNumberHeaderListItemView
import com.example.app.ui.views.possibleelementslistview.CrazyWheelHeaderListItemView
import com.example.app.ui.views.possibleelementslistview.ElementListItemView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.ui.views.possibleelementslistview.NotificationHeaderListItemView
import com.example.app.utility.clicklistener.TimerOperator

/**
 * Rows are compared through ItemDiffUtilItemCallback, so the list changes by submitting a new list
 * to ListAdapter rather than by mutating items in place.
 */
internal class Adapter(
    private val listener: Listener,
    private val timerOperator: TimerOperator,
) : ListAdapter<Item, RecyclerView.ViewHolder>(ItemDiffUtilItemCallback()) {

    /**
     * These ids are returned by getItemViewType and switched on in onCreateViewHolder. Each must
     * stay distinct and both methods must agree on them, or a holder gets paired with the wrong
     * Item subtype and the casts in binding and click handling fail.
     */
    companion object {
        const val TYPE_ELEMENT_ITEM = 0
        const val TYPE_CRAZY_WHEEL_HEADER = 1
        const val TYPE_INFO_HEADER = 2
        const val TYPE_COLOR_BY_NUMBER = 3
    }

    /**
     * The element, crazy wheel, install and info-close callbacks receive the tapped row's item,
     * while onColorByNumberCloseButtonClicked receives nothing.
     */
    interface Listener {
        fun onElementItemClicked(item: Item.ElementItem)
        fun onCrazyWheelHeaderButtonClicked(item: Item.CrazyWheelHeader)
        fun onColorByNumberInstallButtonClicked(item: Item.ColorByNumberItem)
        fun onInfoCloseButtonClicked(item: Item.InfoItem)
        fun onColorByNumberCloseButtonClicked()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ELEMENT_ITEM -> {
                val view = ElementItemViewImpl(
                    inflater = LayoutInflater.from(parent.context),
                    parent = parent,
                    timerOperator = timerOperator,
                )
                // The position is read at tap time rather than captured here, because a recycled
                // holder shows different items over its life. NO_POSITION means the holder is not
                // currently tied to an adapter row, so the tap is dropped. The cast holds because
                // this holder is only created for TYPE_ELEMENT_ITEM.
                ElementItemViewHolder(view) { position ->
                    if (position != RecyclerView.NO_POSITION) {
                        val item = getItem(position) as Item.ElementItem
                        listener.onElementItemClicked(item)
                    }
                }
            }
            TYPE_CRAZY_WHEEL_HEADER -> {
                val view = CrazyWheelHeaderListItemViewImpl(
                    inflater = LayoutInflater.from(parent.context),
                    parent = parent,
                    timerOperator = timerOperator,
                )
                CrazyWheelHeaderItemViewHolder(view) { position ->
                    if (position != RecyclerView.NO_POSITION) {
                        val item = getItem(position) as Item.CrazyWheelHeader
                        listener.onCrazyWheelHeaderButtonClicked(item)
                    }
                }
            }
            TYPE_INFO_HEADER -> {
                val view = NotificationHeaderListItemViewImpl(
                    inflater = LayoutInflater.from(parent.context),
                    parent = parent,
                    timerOperator = timerOperator,
                )
                InfoHeaderViewHolder(view) { position ->
                    if (position != RecyclerView.NO_POSITION) {
                        val item = getItem(position) as Item.InfoItem
                        listener.onInfoCloseButtonClicked(item)
                    }
                }
            }
            TYPE_COLOR_BY_NUMBER -> {
                val view = ColorByNumberHeaderListItemViewImpl(
                    inflater = LayoutInflater.from(parent.context),
                    parent = parent,
                    timerOperator = timerOperator,
                )
                // One lambda per button. The close lambda still checks the position even though it
                // never reads the item, so taps on an unbound row are ignored for both buttons.
                ColorByNumberHeaderViewHolder(
                    view,
                    onCloseButtonClicked = { position ->
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onColorByNumberCloseButtonClicked()
                        }
                    },
                    onInstallButtonClicked = { position ->
                        if (position != RecyclerView.NO_POSITION) {
                            val item = getItem(position) as Item.ColorByNumberItem
                            listener.onColorByNumberInstallButtonClicked(item)
                        }
                    }
                )
            }
            else -> throw UnknownError()
        }
    }

    /**
     * Each cast relies on getItemViewType having chosen this holder's class for the item at the
     * same position, so holder type and item type always come from the same mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ElementItemViewHolder -> {
                item as Item.ElementItem
                holder.view.bind(item)
            }
            is CrazyWheelHeaderItemViewHolder -> {
                item as Item.CrazyWheelHeader
                holder.view.bind(item)
            }
            is InfoHeaderViewHolder -> {
                item as Item.InfoItem
                holder.view.bind(item)
            }
            is ColorByNumberHeaderViewHolder -> {
                item as Item.ColorByNumberItem
                holder.view.bind(item)
            }
        }
    }

    /**
     * Any item that is not an element, info or color-by-number item falls through to the crazy
     * wheel header type. An Item subtype other than these four would therefore get a crazy wheel
     * holder and fail the cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is Item.ElementItem -> TYPE_ELEMENT_ITEM
            is Item.InfoItem -> TYPE_INFO_HEADER
            is Item.ColorByNumberItem -> TYPE_COLOR_BY_NUMBER
            else -> TYPE_CRAZY_WHEEL_HEADER
        }
    }

    /**
     * Registers itself as the view's listener once, at construction, not on every bind. It turns
     * the view's close callback into a call with bindingAdapterPosition, which reflects the row
     * the holder is bound to at the moment of the tap.
     */
    inner class InfoHeaderViewHolder(
        val view: NotificationHeaderListItemView,
        private val onCloseButtonClicked: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view.rootView), NotificationHeaderListItemView.Listener {

        init {
            view.registerListener(this)
        }

        override fun onCloseButtonClicked() {
            onCloseButtonClicked(bindingAdapterPosition)
        }
    }

    /**
     * Same pattern as InfoHeaderViewHolder, for the single ticket button of the crazy wheel
     * header.
     */
    inner class CrazyWheelHeaderItemViewHolder(
        val view: CrazyWheelHeaderListItemView,
        private val onClicked: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view.rootView), CrazyWheelHeaderListItemView.Listener {

        init {
            view.registerListener(this)
        }

        override fun onButtonClicked() {
            onClicked(bindingAdapterPosition)
        }
    }

    /**
     * Same pattern, for a tap on an element row.
     */
    inner class ElementItemViewHolder(
        val view: ElementListItemView,
        private val onClicked: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view.rootView), ElementListItemView.Listener {

        init {
            view.registerListener(this)
        }

        override fun onClick() {
            onClicked(bindingAdapterPosition)
        }
    }

    /**
     * Unlike the other holders, it carries two callbacks, one for each button of the
     * color-by-number header view.
     */
    inner class ColorByNumberHeaderViewHolder(
        val view: ColorByNumberHeaderListItemView,
        private val onCloseButtonClicked: (position: Int) -> Unit,
        private val onInstallButtonClicked: (position: Int) -> Unit,
    ): RecyclerView.ViewHolder(view.rootView), ColorByNumberHeaderListItemView.Listener {

        init {
            view.registerListener(this)
        }

        override fun onCloseButtonClicked() {
            onCloseButtonClicked(bindingAdapterPosition)
        }

        override fun onInstallButtonClicked() {
            onInstallButtonClicked(bindingAdapterPosition)
        }
    }
}
