/*
 * A text filter field that can take or drop focus and be given text, and that reports each query
 * change to listeners.
 */
package com.example.app.ui.views.elementscatalog.filterview

import com.example.app.ui.common.IObservableView

interface FilterView : IObservableView<FilterView.Listener>{

    fun requestFocus()

    fun clearFocus()

    fun setText(text: String)

    interface Listener {
        fun onQueryTextChange(query: String)
    }
}
