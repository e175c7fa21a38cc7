/*
 * Declares a wrapper that holds at most one child view, which can be read or replaced.
 */
package com.example.app.ui.views.trebuchetlayout.containers

import com.example.app.ui.common.IView

interface OneViewContainer : IView {
    val view: IView?

    fun setView(view: IView)
}
