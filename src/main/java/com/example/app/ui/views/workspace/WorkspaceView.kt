/*
 * Declares a workspace of draggable items that callers fill with setItems and tint by colour
 * filter, reporting drags, item collisions, bring-to-front requests and double taps to listeners.
 */
package com.example.app.ui.views.workspace

import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import com.example.app.ui.views.workspace.impl.Item
import com.soldalio.trebuchetview.common.IObservableView

interface WorkspaceView: IObservableView<WorkspaceView.Listener> {

    fun resetTargetPositionToTargetActionDownPosition()

    fun setItems(newItems: List<Item>)

    fun setColorFilter(@ColorInt color: Int)

    fun clearColorFilter()

    interface Listener {

        fun onDragBegin()

        fun onDrag(targetBounds: Rect)

        fun onDragEnd(item: Item)

        // Unlike the other callbacks this one returns a Boolean, whose meaning is decided by the
        // implementation that calls it.
        fun onCollisionDetected(itemA: Item, itemB: Item): Boolean

        fun bringToFront(item: Item)

        fun onDoubleTapOnEmptySpace(x: Float, y: Float)

        fun onDoubleTapOnElement(element: View)
    }
}
