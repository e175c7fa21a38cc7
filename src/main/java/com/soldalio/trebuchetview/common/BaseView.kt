package com.soldalio.trebuchetview.common

import android.view.View

abstract class BaseView : IView {
    /**
     * Must be assigned via setRootView before any IView helper runs; earlier access throws.
     */
    lateinit var root: View
    fun setRootView(view: View) {
        root = view
    }

    override fun getRootView(): View = root
}
