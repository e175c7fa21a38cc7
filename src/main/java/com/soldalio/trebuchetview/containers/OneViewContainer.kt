/*
 * Describes a view that holds at most one child view, set through setView.
 */
package com.soldalio.trebuchetview.containers

import com.soldalio.trebuchetview.common.IView

interface OneViewContainer : IView {
    val view: IView?

    fun setView(view: IView)
}
