/*
 * Renders one row of the file list. The constructor inflates the row layout against the given
 * parent without attaching it. A click anywhere on the row calls onClicked on each listener. bind
 * picks a folder or file icon and shows the file's name.
 */
package com.example.app.ui.dialogs.openfile.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutFileListItemBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.dialogs.openfile.FileListItem
import com.example.app.ui.dialogs.openfile.Item

class FileListItemImpl(
    parent: ViewGroup,
): BaseObservableView<FileListItem.Listener>(), FileListItem {

    private val bindings: LayoutFileListItemBinding

    init {
        val inflater = LayoutInflater.from(parent.context)
        // The parent only supplies layout params, because the RecyclerView attaches the row
        // itself.
        bindings = DataBindingUtil.inflate(inflater, R.layout.layout_file_list_item, parent, false)
        setRootView(bindings.root)
        bindings.root.setOnClickListener {
            listeners.forEach { listener -> listener.onClicked() }
        }
    }

    override fun bind(item: Item) {
        // A path that is neither a directory nor a file, such as one that no longer exists, gets
        // no new icon and keeps the image the view already had.
        if (item.file.isDirectory) bindings.imageView.setImageResource(R.drawable.ic_folder_black_24dp)
        if (item.file.isFile) bindings.imageView.setImageResource(R.drawable.ic_file_black_24dp)

        // File.name is the last path segment, so "/a/b.txt" shows "b.txt".
        bindings.textView.text = item.file.name
    }
}
