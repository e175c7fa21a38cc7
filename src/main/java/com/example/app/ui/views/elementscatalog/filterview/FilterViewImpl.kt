/*
 * Wraps an inflated text field and turns every edit into an onQueryTextChange call, which passes
 * the full current text to each listener. The focus and text setters forward to the field.
 */
package com.example.app.ui.views.elementscatalog.filterview

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutFilterViewBinding
import com.example.app.ui.common.BaseObservableView

class FilterViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableView<FilterView.Listener>(),
    FilterView {

    private val bindings: LayoutFilterViewBinding = DataBindingUtil.inflate(
        inflater,
        R.layout.layout_filter_view,
        parent,
        false
    )

    init {
        rootView = bindings.root
        bindings.filterView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reports once the edit has been applied and passes the whole text rather than the
            // changed range. A null Editable is skipped.
            override fun afterTextChanged(s: Editable?) {
                s?.let { query ->
                    listeners.forEach { it.onQueryTextChange(query.toString()) }
                }
            }
        })
    }

    override fun requestFocus() {
        bindings.filterView.requestFocus()
    }

    override fun clearFocus() {
        bindings.filterView.clearFocus()
    }

    /**
     * A TextView fires its watchers on setText, so listeners also receive this programmatic text
     * as a query.
     */
    override fun setText(text: String) {
        bindings.filterView.setText(text)
    }
}
