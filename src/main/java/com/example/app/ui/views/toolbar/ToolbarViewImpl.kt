/*
 * Wraps an inflated toolbar layout whose setters write straight to the toolbar widget, while the
 * back arrow, once enabled, forwards each click to all listeners. The navigation icon exists only
 * after setArrowBackEnabled(true), so setOnPrimaryColor must be called after enabling the arrow if
 * the arrow should take that colour.
 */
package com.example.app.ui.views.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutToolbarBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.utility.extensions.getDrawable

class ToolbarViewImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableView<ToolbarView.Listener>(), ToolbarView {

    private val bindings =
        DataBindingUtil.inflate<LayoutToolbarBinding>(inflater, R.layout.layout_toolbar, parent, false)

    init {
        rootView = bindings.root
    }

    override fun setArrowBackEnabled(enabled: Boolean) {
        if(enabled){
            bindings.toolbar.setNavigationIcon(context.getDrawable(R.drawable.ic_arrow_back_black_24dp, R.color.white))
            bindings.toolbar.setNavigationOnClickListener {
                listeners.forEach {
                    it.onArrowBackClicked()
                }
            }
        } else{
            // Both the icon and the click listener are cleared, so a disabled arrow can no longer
            // fire onArrowBackClicked.
            bindings.toolbar.navigationIcon = null
            bindings.toolbar.setNavigationOnClickListener(null)
        }
    }

    override fun setTitle(resId: Int) {
        bindings.toolbar.setTitle(resId)
    }

    override fun setTitle(text: CharSequence) {
        bindings.toolbar.title = text
    }

    override fun setPrimaryColor(@ColorInt color: Int) {
        bindings.toolbar.setBackgroundColor(color)
    }

    override fun setOnPrimaryColor(@ColorInt color: Int) {
        bindings.toolbar.setTitleTextColor(color)
        // The icon is null while the back arrow is disabled, and then only the title colour
        // changes.
        bindings.toolbar.navigationIcon?.setTint(color)
    }
}
