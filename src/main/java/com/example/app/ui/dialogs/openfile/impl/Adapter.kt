package com.example.app.ui.dialogs.openfile.impl

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app.ui.dialogs.openfile.FileListItem
import com.example.app.ui.dialogs.openfile.Item

class Adapter(private val onItemClicked: (Item) -> Unit): RecyclerView.Adapter<Adapter.ItemViewHolder>() {

    private val items: MutableList<Item> = mutableListOf()

    class ItemViewHolder(
        val view: FileListItem,
        val onItemClicked: (Int) -> Unit
    ): RecyclerView.ViewHolder(view.rootView), FileListItem.Listener {

        init {
            view.registerListener(this)
        }

        // The position is read at click time, so it follows the holder's current binding.
        override fun onClicked() {
            onItemClicked.invoke(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val fileListItem = FileListItemImpl(parent)
        // The item is looked up in the adapter's list when the click happens, not when the holder
        // is created. A row of a list being replaced has no position, so its click is dropped.
        return ItemViewHolder(fileListItem) { position -> if (position != RecyclerView.NO_POSITION) onItemClicked(items[position]) }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.view.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The whole list is replaced and every row is redrawn, since no diff is computed.
     */
    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
