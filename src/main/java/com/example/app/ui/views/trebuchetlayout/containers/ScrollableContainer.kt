/*
 * Declares a touch-receiving view that reports whether it can scroll vertically in a given
 * direction.
 */
package com.example.app.ui.views.trebuchetlayout.containers

import com.example.app.ui.common.IView
import com.example.app.ui.views.trebuchetlayout.Touchable

interface ScrollableContainer : IView, Touchable {
    fun canScrollVertically(direction: Int): Boolean
}
