/*
 * Supplies a pager with exactly two pages, each backed by a container built once in the
 * constructor rather than per bind. getItemViewType returns the position, so onCreateViewHolder
 * maps view type 0 or 1 straight to the matching prebuilt container. onBindViewHolder does
 * nothing, since each page's content lives in its container.
 */
package com.example.app.ui.views.trebuchetlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app.ui.views.trebuchetlayout.containers.OneViewContainer
import com.example.app.ui.views.trebuchetlayout.containers.OneViewContainerImpl

class TrebuchetAdapter(inflater: LayoutInflater, parent: ViewGroup?) :
    RecyclerView.Adapter<TrebuchetAdapter.ItemViewHolder>() {

    companion object {
        private const val ITEM_COUNT = 2
    }

    /**
     * Both containers exist before the RecyclerView asks for holders, so firstContainer and
     * secondContainer can be filled by callers right after construction.
     */
    private val items = Array<OneViewContainer>(ITEM_COUNT) {
        OneViewContainerImpl(inflater, parent)
    }

    val firstContainer: OneViewContainer
        get() = items[0]

    val secondContainer: OneViewContainer
        get() = items[1]

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    class ItemViewHolder(
        val view: OneViewContainer
    ) : RecyclerView.ViewHolder(view.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        /**
         * Any view type other than 0 or 1 throws, which cannot happen while getItemCount reports
         * two items.
         */
        return when (viewType) {
            0 -> ItemViewHolder(view = items[0])
            1 -> ItemViewHolder(view = items[1])
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

    }
}
