/*
 * Shows a list of headers, element cells and dividers in a five-column vertical grid and passes
 * taps and selection changes on to registered listeners. The data binding layout supplies the
 * RecyclerView. The adapter receives items through bind and reports element events back through
 * three lambdas, each of which notifies every listener. A MultiSelectionTracker, shared with the
 * adapter, holds the selected keys. When the tracker begins or ends a selection, the whole adapter
 * is refreshed before listeners are told, and selection queries are answered straight from the
 * tracker.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import com.example.app.data.models.Element
import com.example.app.databinding.LayoutElementListViewBinding
import com.example.app.ui.views.elementscatalog.elementlistview.ElementsListView
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.example.app.utility.SpaceItemDecoration
import com.soldalio.trebuchetview.common.BaseObservableView
import org.mini2Dx.gdx.math.Vector2

class ElementsListViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableView<ElementsListView.Listener>(),
    ElementsListView {

    companion object {
        const val TAG = "ElementsListView"
        /**
         * Switches on the Log.d traces in this class; it lives in the companion object, so one
         * setting covers every instance.
         */
        var debug = false
    }

    private val binding: LayoutElementListViewBinding = DataBindingUtil.inflate(
        inflater,
        R.layout.layout_element_list_view,
        parent,
        false
    )

    private val selectionTracker = MultiSelectionTracker()

    private val adapter: Adapter

    init {
        rootView = binding.root
        binding.recyclerView.setHasFixedSize(true)
        val animator = binding.recyclerView.itemAnimator
        // Change animations are turned off so rows rebound by notifyDataSetChanged or a list
        // update are redrawn in place rather than crossfaded.
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        adapter = Adapter(
            context,
            { element: Element, bounds: Vector2 ->
                listeners.forEach { it.onElementSelected(element, bounds) }
            },
            { element: Element -> listeners.forEach { it.onFinalElementClicked(element) } },
            { listeners.forEach { it.onTrySelectToMuch() } },
            selectionTracker
        )

        // There are five spans per row: a header or divider takes all five and any other item
        // takes one, so a header followed by seven items becomes a header row, a row of five and a
        // row of two.
        val layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        // View types 0 and 2 span the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    Adapter.TYPE_HEADER, Adapter.TYPE_DIVIDER -> 5
                    else -> 1
                }
            }
        }

        // The pools hold more views than RecyclerView's default of five per type, so many simple
        // cells can be reused while scrolling instead of being inflated again.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_HEADER, 16)
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_SIMPLE, 64)
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_DIVIDER, 2)
        binding.recyclerView.layoutManager = layoutManager

        val decoration = SpaceItemDecoration(context)

        binding.recyclerView.addItemDecoration(decoration)

        selectionTracker.registerListener(object : MultiSelectionTracker.Listener {
            override fun onSelectionBegin() {
                if (debug) Log.d(ElementsListViewImpl.TAG, "onSelectionBegin()")
                // Rebinds every row so the visible rows reflect the new selection state before
                // listeners are told. Selection changes within an ongoing selection only log below
                // and trigger no refresh.
                adapter.notifyDataSetChanged()
                listeners.forEach { it.onSelectionBegin() }
            }

            override fun onSelectionEnd() {
                if (debug) Log.d(ElementsListViewImpl.TAG, "onSelectionEnd()")
                adapter.notifyDataSetChanged()
                listeners.forEach { it.onSelectionEnd() }
            }

            override fun onSelectionChanged(tracker: MultiSelectionTracker) {
                if (debug) Log.d(ElementsListViewImpl.TAG, "onSelectionChanged: ${tracker.getSelections()}")
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun bind(items: List<Item>) {
        if (debug) Log.d(ElementsListViewImpl.TAG, "bind")
        adapter.submitList(items)
    }

    override fun clearSelections() {
        selectionTracker.clearSelection()
    }

    override val isInSelectionMode get() = selectionTracker.hasSelections()

    /**
     * Copies the tracker's live set, so callers get a snapshot that later select, deselect or
     * clear calls don't alter.
     */
    override fun getSelections(): List<Int> = selectionTracker.getSelections().toList()

    override fun canScrollVertically(direction: Int): Boolean {
        return binding.recyclerView.canScrollVertically(direction)
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        binding.recyclerView.dispatchTouchEvent(event)
    }

    override fun interceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
