/*
 * Serves a fixed set of up to three containers, built once, each to its own position, so pages
 * keep their views instead of being rebound. Position doubles as view type, which routes
 * onCreateViewHolder to the matching container and stops RecyclerView from reusing one page's
 * holder for another.
 */
package com.soldalio.trebuchetview.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldalio.trebuchetview.containers.OneViewContainer
import com.soldalio.trebuchetview.containers.OneViewContainerImpl

internal class TrebuchetAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val itemCount: Int
) : RecyclerView.Adapter<TrebuchetAdapter.ItemViewHolder>() {

    /**
     * Built eagerly, so the getters below hand out the very containers the pages will display.
     */
    private val items = Array<OneViewContainer>(itemCount) { OneViewContainerImpl(inflater, parent) }
    val firstContainer: OneViewContainer
        get() = items[0]
    val secondContainer: OneViewContainer
        get() = items[1]
    val thirdContainer: OneViewContainer
        get() = items[2]

    override fun getItemCount() = itemCount

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Any view type above 2 throws.
        return when (viewType) {
            0 -> ItemViewHolder(items[0])
            1 -> ItemViewHolder(items[1])
            2 -> ItemViewHolder(items[2])
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Nothing to bind: each position has its own static container
    }

    class ItemViewHolder(val view: OneViewContainer) : RecyclerView.ViewHolder(view.rootView)
}
