/*
 * Builds the file list view by inflating its layout and attaching a vertical RecyclerView backed
 * by an Adapter. Row clicks reach this class as an Item and are forwarded to each listener as that
 * item's file. The up button is forwarded the same way. bind replaces the whole list at once.
 */
package com.example.app.ui.dialogs.openfile.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app.R
import com.example.app.databinding.LayoutFileListBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.dialogs.openfile.FileList
import com.example.app.ui.dialogs.openfile.Item

class FileListImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
): BaseObservableView<FileList.Listener>(), FileList {

    private val bindings: LayoutFileListBinding
    private val layoutManager: LinearLayoutManager
    private val adapter: Adapter

    init {
        bindings = DataBindingUtil.inflate(inflater, R.layout.layout_file_list, parent, false)
        setRootView(bindings.root)

        // The RecyclerView's own size does not depend on its contents, so changing the items does
        // not relayout the view itself.
        bindings.recyclerView.setHasFixedSize(true)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindings.recyclerView.layoutManager = layoutManager
        // Listeners are read at click time, so ones registered after construction still receive
        // clicks.
        adapter = Adapter { item -> listeners.forEach { listener -> listener.onFileClicked(item.file) } }
        bindings.recyclerView.adapter = adapter

        bindings.upButton.setOnClickListener { listeners.forEach { listener -> listener.onUpButtonClicked() } }
    }

    override fun bind(items: List<Item>) {
        adapter.setItems(items)
    }
}
