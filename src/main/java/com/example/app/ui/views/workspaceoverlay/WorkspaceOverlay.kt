/*
 * Declares the overlay's operations: show and hide with a highlight flag, intersection tests
 * against a top and a bottom bar, the available area as a Rectangle, and a remove-icon tint from a
 * colour resource.
 */
package com.example.app.ui.views.workspaceoverlay

import android.graphics.Rect
import androidx.annotation.ColorRes
import com.soldalio.trebuchetview.common.IView
import org.mini2Dx.gdx.math.Rectangle

interface WorkspaceOverlay : IView {
    fun show(highlight: Boolean)
    fun hide(highlight: Boolean)
    fun intersectTopBar(targetBounds: Rect): Boolean
    fun intersectBottomBar(targetBounds: Rect): Boolean
    fun getAvailableArea(): Rectangle
    fun setRemoveIconTint(@ColorRes color: Int)
}
