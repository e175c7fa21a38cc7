/*
 * Gives IView implementations a settable root view that backs rootView and must be assigned before
 * it is first read.
 */
package com.soldalio.trebuchetview.common

import android.view.View

abstract class BaseView : IView {
    lateinit var root: View
    @JvmName("assignRootView")
    fun setRootView(view: View) {
        root = view
    }

    override var rootView: View
        get() = root
        set(value) {
            root = value
        }
}
