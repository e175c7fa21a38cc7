/*
 * Inflates the overlay layout, embeds the given bottom toolbar's root view inside it, and
 * implements the overlay by fading child views and reading their hit rectangles. show and hide
 * each build a new AlphaTransition from the views' current alpha, so a new call continues from
 * wherever the previous fade left the views. The hit-test and area methods each reuse one scratch
 * object, so any value they fill is only valid until the next call.
 */
package com.example.app.ui.views.workspaceoverlay

import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutWorkspaceOverlayBinding
import com.example.app.ui.views.bottomtoolbar.BottomToolbar
import com.example.app.utility.AlphaTransition
import com.example.app.utility.extensions.getHitRect
import com.soldalio.trebuchetview.common.BaseView
import org.mini2Dx.gdx.math.Rectangle

class WorkspaceOverlayImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    bottomToolbar: BottomToolbar
) : BaseView(), WorkspaceOverlay {
    /**
     * Inflated with attachToParent false, so parent only supplies layout parameters and the view
     * is not added to it here.
     */
    private val bindings: LayoutWorkspaceOverlayBinding =
        DataBindingUtil.inflate(inflater, R.layout.layout_workspace_overlay, parent, false)

    init {
        // rootView is assigned before anything reads it from BaseView. The toolbar's root then
        // becomes a child of the container, so the toolbar must not already have a parent, or
        // addView throws.
        rootView = bindings.root

        bindings.bottomToolbarContainer.addView(bottomToolbar.rootView)
    }

    override fun show(highlight: Boolean) {
        AlphaTransition(
            arrayOf(),
            arrayOf(bindings.infoIcon, bindings.removeIcon)
        ).start()

        if (highlight) {
            // Reads zones_alpha as a raw float through TypedValue, resolving references, so the
            // highlights fade to that partial alpha rather than 1. When highlight is false, the
            // highlight views keep whatever alpha they currently have.
            val highlightAlpha = with(TypedValue()) {
                context.resources.getValue(R.dimen.zones_alpha, this, true)
                float
            }
            AlphaTransition(
                arrayOf(),
                arrayOf(bindings.whiteHighlight, bindings.redHighlight)
            ).start(highlightAlpha)
        }
    }

    override fun hide(highlight: Boolean) {
        // Fades both icons and both highlights to 0, each from its current alpha.
        AlphaTransition(
            arrayOf(
                bindings.infoIcon,
                bindings.whiteHighlight,
                bindings.removeIcon,
                bindings.redHighlight
            ),
            arrayOf()
        ).start(toAlpha = 0f)
    }

    /**
     * Scratch rectangle shared by both bar tests and overwritten on each call.
     */
    private val outRect = Rect()

    override fun intersectTopBar(targetBounds: Rect): Boolean {
        bindings.topBar.getHitRect(outRect)
        // When Rect.intersect returns true it also shrinks targetBounds to the overlap, so the
        // caller's Rect changes. On false it is left as it was.
        return targetBounds.intersect(outRect)
    }

    override fun intersectBottomBar(targetBounds: Rect): Boolean {
        bindings.bottomBar.getHitRect(outRect)
        return targetBounds.intersect(outRect)
    }

    private val outRectangle = Rectangle()

    /**
     * Returns the same Rectangle instance every time, refilled with the available area's hit rect,
     * so a caller that keeps it sees it change on the next call.
     */
    override fun getAvailableArea(): Rectangle {
        bindings.availableArea.getHitRect(outRectangle)
        return outRectangle
    }


    override fun setRemoveIconTint(color: Int) {
        // color is a resource id. ContextCompat.getColor resolves it to an ARGB int, which is set
        // as the tint on the remove icon's current drawable.
        val tint = ContextCompat.getColor(context, color)
        DrawableCompat.setTint(bindings.removeIcon.drawable, tint)
    }
}
