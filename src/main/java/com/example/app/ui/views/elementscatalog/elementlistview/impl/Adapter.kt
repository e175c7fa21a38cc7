/*
 * Feeds a RecyclerView with headers, dividers and element rows, choosing the holder from the
 * item's concrete type. An element row reports a tap to its holder, which computes the row's
 * on-screen centre and passes it to an inner listener. That listener consults the shared
 * MultiSelectionTracker to deselect, select, refuse once 16 selections are held, or forward a
 * plain tap. After each selection change the row is refreshed with notifyItemChanged, so bind
 * redraws its checkbox. Taps on final elements skip all of this and go straight to
 * finalItemClicked.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import com.example.app.data.models.Element
import com.example.app.ui.views.elementscatalog.elementlistview.ElementItemView
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.example.app.utility.clicklistener.ThrottleFirstTimer
import com.example.app.utility.clicklistener.TimerOperator
import org.mini2Dx.gdx.math.Vector2

class Adapter(
    private val context: Context,
    private val itemClicked: (Element, Vector2) -> Unit,
    private val finalItemClicked: (Element) -> Unit,
    private val onTrySelectToMuch: () -> Unit,
    private val selectionTracker: MultiSelectionTracker,
) : ListAdapter<Item, RecyclerView.ViewHolder>(ItemDiffUtilItemCallback()) {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SIMPLE = 1
        const val TYPE_DIVIDER = 2
    }

    /**
     * A scratch rectangle that every element holder's onClick reuses to measure its row, instead
     * of allocating one per tap.
     */
    private val outRect = Rect()
    /**
     * One timer, built from the platform's long animation duration, is handed to the click
     * listener of every element row.
     */
    private val timeOperator: TimerOperator = ThrottleFirstTimer(
        context.resources.getInteger(android.R.integer.config_longAnimTime)
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {

            TYPE_HEADER -> {

                val view = LayoutInflater.from(context)
                    .inflate(R.layout.holder_header_text_view, parent, false)
                return HeaderItemViewHolder(view)

            }

            TYPE_SIMPLE -> {

                val view = ElementItemViewImpl(
                    inflater = LayoutInflater.from(context),
                    parent = parent,
                    timeOperator,
                )
                // The selection policy for element rows. Order matters: the deselect branch comes
                // first, so a selected row can still be unchecked when 16 selections are already
                // held.
                val listener = object : Listener {
                    override fun onItemClicked(adapterPosition: Int, element: Element, position: Vector2) {
                        val elementId = element.id

                        when {

                            selectionTracker.hasSelections() && selectionTracker.isSelected(elementId) -> {
                                selectionTracker.deselect(elementId)
                                notifyItemChanged(adapterPosition)
                            }

                            // Example: with 15 selected, tapping an unchecked row that has a
                            // checkbox makes 16. Tapping a row without a checkbox changes nothing.
                            selectionTracker.hasSelections() && selectionTracker.getSelections().size < 16 -> {
                                // A row being removed has no position, so its tap selects nothing.
                                if (adapterPosition == RecyclerView.NO_POSITION) return
                                val sectionItem = getItem(adapterPosition) as Item.SectionItem
                                if (sectionItem.hasCheckBox) {
                                    selectionTracker.select(elementId)
                                    notifyItemChanged(adapterPosition)
                                }
                            }

                            // Selection mode is on and the cap of 16 is reached, so the caller is
                            // told instead of selecting.
                            selectionTracker.hasSelections() -> {
                                onTrySelectToMuch()
                            }

                            else -> {
                                // No selection is in progress, so an ordinary tap forwards the
                                // element and its screen centre.
                                itemClicked(element, position)
                            }
                        }
                    }

                    // The view registers long click only for unselected checkbox items. The same
                    // cap of 16 as a tap applies.
                    override fun onItemLongClicked(adapterPosition: Int, elementId: Int) {
                        if (selectionTracker.getSelections().size < 16) {
                            selectionTracker.select(elementId)
                            notifyItemChanged(adapterPosition)
                        } else {
                            onTrySelectToMuch()
                        }
                    }

                    override fun onFinalElementClicked(element: Element) {
                        finalItemClicked(element)
                    }
                }

                return ElementItemViewHolder(
                    view = view,
                    itemListener = listener,
                )
            }

            TYPE_DIVIDER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.holder_divider_item, parent, false)
                return DividerItemViewHolder(view)
            }

            else -> {
                // Only the three type codes above are produced, so any other viewType is treated
                // as an error.
                throw Exception()
            }
        }
    }

    /**
     * Each cast relies on getItemViewType having mapped the item at this position to the matching
     * holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is HeaderItemViewHolder -> {
                holder.textView.text = (getItem(position) as Item.SectionHeader).name
            }

            is ElementItemViewHolder -> {
                val item = getItem(position) as Item.SectionItem
                val element = item.element

                // Set during binding, before the row's onClick reads this lateinit field.
                holder.element = element
                // canSelect is true whenever any element is selected, which is what makes rows
                // show their checkboxes.
                holder.view.bind(
                    data = item,
                    canSelect = selectionTracker.hasSelections(),
                    selected = selectionTracker.isSelected(element.id)
                )
            }

            is DividerItemViewHolder -> {
                val dividerItem = getItem(position) as Item.DividerItem
                holder.item = dividerItem
                holder.itemView.setBackgroundColor(dividerItem.color)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {

        is Item.SectionItem -> {
            TYPE_SIMPLE
        }

        is Item.SectionHeader -> {
            TYPE_HEADER
        }

        is Item.DividerItem -> {
            TYPE_DIVIDER
        }

        else -> {
            // Item has only the three subclasses handled above, so none of them reaches this
            // branch.
            throw Exception()
        }
    }

    /**
     * Callbacks from an element holder to the adapter's selection logic. adapterPosition is the
     * holder's binding position at the moment of the event.
     */
    interface Listener {

        fun onItemClicked(adapterPosition: Int, element: Element, position: Vector2)

        fun onItemLongClicked(adapterPosition: Int, elementId: Int)

        fun onFinalElementClicked(element: Element)
    }

    inner class HeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.text_view)!!
    }

    inner class DividerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: Item.DividerItem
    }

    inner class ElementItemViewHolder(
        val view: ElementItemView,
        private val itemListener: Adapter.Listener,
    ) : RecyclerView.ViewHolder(view.rootView), ElementItemView.Listener {

        /**
         * The holder subscribes itself to its row view, so taps and long presses reach onClick and
         * onLongClick.
         */
        init {
            view.registerListener(this)

        }

        lateinit var element: Element

        /**
         * For a non-final element, the centre is the screen location plus half the hit rect size.
         * For example, a location of (100, 400) with a 200 x 80 rect gives (200, 440).
         */
        override fun onClick() {
            if (!element.isFinalElement) {
                val location = IntArray(2)
                view.rootView.getLocationOnScreen(location)
                view.rootView.getHitRect(outRect)

                val x = location[0] + outRect.width() / 2f
                val y = location[1] + outRect.height() / 2f

                // bindingAdapterPosition can be NO_POSITION while the row is being removed, and
                // the selecting branch returns early in that case.
                itemListener.onItemClicked(bindingAdapterPosition, element, Vector2(x, y))
            } else {
                itemListener.onFinalElementClicked(element)
            }
        }

        override fun onLongClick() {
            itemListener.onItemLongClicked(bindingAdapterPosition, element.id)
        }
    }

}
