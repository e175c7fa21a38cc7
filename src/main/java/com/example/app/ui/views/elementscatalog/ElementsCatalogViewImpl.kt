/*
 * Composes the element catalog from a filter view and a list view, each inflated into its own
 * container, and relays their events to this view's listeners. It registers itself as listener of
 * both children and maps the list's selection state onto which toolbar button shows. Scroll checks
 * and intercepted touches go to the list, while touches on the toolbar are left to it.
 */
package com.example.app.ui.views.elementscatalog

import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.data.models.Element
import com.example.app.databinding.LayoutElementsCatalogBinding
import com.example.app.ui.views.elementscatalog.elementlistview.ElementsListView
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.example.app.ui.views.elementscatalog.elementlistview.impl.ElementsListViewImpl
import com.example.app.ui.views.elementscatalog.filterview.FilterView
import com.example.app.ui.views.elementscatalog.filterview.FilterViewImpl
import com.soldalio.trebuchetview.common.BaseObservableView
import org.mini2Dx.gdx.math.Vector2

class ElementsCatalogViewImpl(inflater: LayoutInflater, parent: ViewGroup?) : BaseObservableView<ElementsCatalogView.Listener>(), ElementsCatalogView, FilterView.Listener, ElementsListView.Listener {

    companion object {
        private const val TAG = "ElementsCatalog"
        /**
         * When set, bind logs each call under TAG; the flag is shared by all instances through the
         * companion.
         */
        var debug: Boolean = false
    }

    private val binding = DataBindingUtil.inflate<LayoutElementsCatalogBinding>(inflater, R.layout.layout_elements_catalog, parent, false)
    /**
     * Scratch rectangle reused by getViewsUnderFinger, so hit tests allocate nothing per touch
     * event.
     */
    private val outRect = Rect()
    private val filterView: FilterView
    private val elementsListView: ElementsListView

    init {
        setRootView(binding.root)
        // The filter view is inflated against its container for layout parameters, then added to
        // it explicitly.
        filterView = FilterViewImpl(inflater, binding.filterViewContainer)
        binding.filterViewContainer.addView(filterView.rootView)

        elementsListView = ElementsListViewImpl(inflater, binding.elementListContainer.rootView as ViewGroup)
        binding.elementListContainer.addView(elementsListView.rootView)

        // registering listeners
        filterView.registerListener(this)
        // With this registered on both children, filter and list callbacks arrive in the overrides
        // below and are re-broadcast to this view's listeners.
        elementsListView.registerListener(this)

        binding.changeLayoutModeButton.setOnClickListener {
            listeners.forEach { it.onChangeLayoutModeButtonClicked() }
        }

        binding.addSelectedElementsButton.setOnClickListener {
            // Listeners receive the selections first, and the clear runs afterwards, so they get
            // the choices made before the reset.
            listeners.forEach { it.onElementsChosen(elementsListView.getSelections()) }
            clearSelections()
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Delegating lets an enclosing scroll container know whether the list still has content in
        // that direction.
        return elementsListView.canScrollVertically(direction)
    }

    override fun setGroupActive(active: Boolean) {
        // The layout-mode icon shows the grid drawable while the group is active and the compact
        // drawable otherwise.
        binding.changeLayoutModeButton.setImageResource(if (active) R.drawable.view_grid else R.drawable.ic_view_compact_black_24dp)
    }

    override fun requestFocus() {
        filterView.requestFocus()
    }

    override fun clearFocus() {
        filterView.clearFocus()
    }

    override fun clearSelections() {
        elementsListView.clearSelections()
    }

    override fun clearQuery() {
        filterView.setText("")
    }

    override fun bind(items: List<Item>) {
        if (debug) Log.d(TAG, "bind")
        elementsListView.bind(items)
    }

    override fun setAlpha(factor: Float) {
        val root = binding.root
        // The bottom toolbar's alpha rule applies here: a positive factor makes the root VISIBLE,
        // and exactly 0 makes it INVISIBLE.
        if (factor > 0f && root.visibility != View.VISIBLE) {
            root.visibility = View.VISIBLE
        } else if (factor == 0f && root.visibility == View.VISIBLE) {
            root.visibility = View.INVISIBLE
        }
        root.alpha = factor
    }

    // Touches that land on the toolbar are left to it; everything else is intercepted.
    override fun interceptTouchEvent(event: MotionEvent) =
        !getViewsUnderFinger(event.x, event.y).contains(binding.toolbar)

    override fun dispatchTouchEvent(event: MotionEvent) {
        // Events this view intercepts go only to the list view, not to the filter or the buttons.
        elementsListView.dispatchTouchEvent(event)
    }

    override fun onQueryTextChange(query: String) {
        listeners.forEach { it.onQueryChanged(query) }
    }

    override fun onSelectionBegin() {
        // While a selection is open, the add button replaces the layout-mode button, and
        // onSelectionEnd swaps them back.
        binding.addSelectedElementsButton.visibility = View.VISIBLE
        binding.changeLayoutModeButton.visibility = View.GONE
    }

    override fun onSelectionEnd() {
        binding.addSelectedElementsButton.visibility = View.GONE
        binding.changeLayoutModeButton.visibility = View.VISIBLE
    }

    override fun onElementSelected(element: Element, position: Vector2) {
        listeners.forEach { it.onElementChosen(element, position) }
    }

    override fun onFinalElementClicked(element: Element) {
        listeners.forEach { it.onFinalElementClicked(element) }
    }

    override fun onTrySelectToMuch() {
        listeners.forEach { it.onTrySelectToMuch() }
    }

    /**
     * Only direct children of the root are checked, and their hit rects are in root coordinates,
     * so x and y must be relative to the root. Coordinates are truncated, and Rect.contains
     * excludes the right and bottom edges: with a toolbar hit rect of (0, 0, 1080, 150), a touch
     * at (500.7, 149.9) tests (500, 149) and hits, while y 150.0 misses.
     */
    private fun getViewsUnderFinger(x: Float, y: Float): Set<View> {
        val root = binding.root as ViewGroup
        return root.children.filterTo(mutableSetOf()) {
            it.getHitRect(outRect)
            outRect.contains(x.toInt(), y.toInt())
        }
    }
}
