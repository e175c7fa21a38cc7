/*
 * RecyclerView adapter base over a list swapped whole by submitList. Subclasses map each item to a
 * view type and build a holder per type, and binding casts the holder back to take the item.
 */
package com.example.app.utility.recyclerviewadapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerViewHolder<*, *>>() {

    private var items: List<T> = emptyList()

    abstract fun viewType(item: T): Int

    abstract fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<*, ViewDataBinding>

    /**
     * Throws IndexOutOfBoundsException outside the current list.
     */
    fun getItem(position: Int): T = items[position]

    /**
     * Rows may have changed in place inside the same list instance, so every call rebinds them all.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = viewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<*, *> =
        viewHolder(parent, viewType)

    /**
     * Unchecked: if viewHolder returns a holder for another item type, the failure surfaces only
     * inside bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerViewHolder<*, *>, position: Int) {
        (holder as RecyclerViewHolder<T, *>).bind(getItem(position))
    }
}
