/*
 * Declares one row view that shows an item and reports plain clicks.
 */
package com.example.app.ui.dialogs.openfile

import com.example.app.ui.common.IObservableView

interface FileListItem: IObservableView<FileListItem.Listener> {
    interface Listener {
        fun onClicked()
    }

    fun bind(item: Item)
}
