/*
 * Declares a list view of file items that reports file clicks and up-button presses to listeners.
 */
package com.example.app.ui.dialogs.openfile

import com.example.app.ui.common.IObservableView
import java.io.File

interface FileList: IObservableView<FileList.Listener> {
    interface Listener {
        fun onFileClicked(file: File)
        /**
         * Empty by default, so listeners may ignore it.
         */
        fun onUpButtonClicked() {}
    }

    fun bind(items: List<Item>)
}
