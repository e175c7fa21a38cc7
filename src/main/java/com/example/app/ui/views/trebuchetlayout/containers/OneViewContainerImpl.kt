/*
 * Inflates a container layout with data binding, uses its root as this view's root, and hosts one
 * child view inside the container. Setting a view stores it and replaces the container's contents
 * with the child's root view.
 */
package com.example.app.ui.views.trebuchetlayout.containers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.soldalio.trebuchetview.widget.databinding.LayoutContainerBinding
import com.example.app.ui.common.BaseView
import com.example.app.ui.common.IView

class OneViewContainerImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseView(), OneViewContainer {
    private val bindings = DataBindingUtil.inflate<LayoutContainerBinding>(inflater, R.layout.layout_container, parent, false)
    private var child : IView? = null

    override val view: IView?
        get() = child

    override fun setView(view: IView) {
        setChild(view)
    }

    init {
        setRootView(bindings.root)
    }

    private fun setChild(value: IView?) {
        child = value
        // Clearing first keeps only the newest child in the container when this is called again.
        bindings.container.removeAllViews()
        if (value != null) {
            bindings.container.addView(value.rootView)
        }
    }
}
