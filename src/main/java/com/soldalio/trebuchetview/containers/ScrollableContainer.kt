/*
 * Combines a touchable view with a vertical scroll check for a given direction.
 */
package com.soldalio.trebuchetview.containers

import com.soldalio.trebuchetview.common.IView

interface ScrollableContainer : IView, Touchable {

  fun canScrollVertically(direction: Int): Boolean

}
