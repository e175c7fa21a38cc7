/*
 * setItems reconciles the shown views with a new list: views of vanished items animate out, new
 * ones are built, added and animated in, and every view is centred on its item and restacked in
 * list order. onDown picks a target, and onMove turns it into a drag past touch slop and moves the
 * item's center. onUp either ends the drag with a collision check or counts a tap toward a
 * double-tap, and listeners hear each outcome.
 */
package com.example.app.ui.views.workspace.impl

import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import com.example.app.databinding.ElementLayoutBinding
import com.example.app.databinding.LayoutWorkspaceBinding
import com.example.app.ui.views.workspace.WorkspaceView
import com.example.app.utility.CommonAnimatorFactory
import com.soldalio.trebuchetview.containers.TrebuchetContentView
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.hypot
import org.mini2Dx.gdx.math.Vector2

/**
 * Shows the items as element views, in list order from bottom to top. While the panel is
 * collapsed the trebuchet hands it touches: a touch that starts on an element is kept for the
 * whole gesture (bring to front, drag, drop, double-tap), while one on empty space only sees its
 * down and up, enough for a double-tap.
 */
class WorkspaceViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val elementViewFactory: ElementViewFactory,
    private val animatorFactory: CommonAnimatorFactory
) : WorkspaceView, TrebuchetContentView {

    private val binding = LayoutWorkspaceBinding.inflate(inflater, parent, false)
    /**
     * Copy-on-write, so a listener may unregister while being notified.
     */
    private val listeners = CopyOnWriteArraySet<WorkspaceView.Listener>()
    /**
     * In setItems order; later items sit on top and win in findItemAt.
     */
    private val items = mutableListOf<Item>()
    /**
     * An item leaves this map when its remove animation starts; its view stays in the container
     * until the animation ends.
     */
    private val elementViews = mutableMapOf<Item, ElementLayoutBinding>()

    private val configuration = ViewConfiguration.get(binding.root.context)
    private val outRect = Rect()

    private var target: Item? = null
    private var dragging = false
    /**
     * Set by the reset method; onUp then skips the collision check.
     */
    private var targetPositionReset = false
    /**
     * Item center at ACTION_DOWN, the base for drag positions.
     */
    private val targetActionDownCenter = Vector2()
    private var downX = 0f
    private var downY = 0f
    private var lastTapTarget: Item? = null
    private var lastTapTime = 0L
    private var lastTapX = 0f
    private var lastTapY = 0f

    override val rootView: ViewGroup
        get() = binding.root

    override fun registerListener(listener: WorkspaceView.Listener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: WorkspaceView.Listener) {
        listeners.remove(listener)
    }

    override fun setItems(newItems: List<Item>) {
        // filter copies the keys first, so removing entries does not disturb the iteration.
        elementViews.keys.filter { it !in newItems }.forEach { item ->
            val view = elementViews.remove(item)!!.root
            animatorFactory.animateRemove(view).apply {
                doOnEnd { rootView.removeView(view) }
                start()
            }
        }
        items.clear()
        items.addAll(newItems)
        items.forEach { item ->
            val view = elementViews.getOrPut(item) {
                elementViewFactory.create(item, rootView).also { created ->
                    rootView.addView(created.root)
                    // Re-centres after layout: before it, width is 0, so place puts the left edge
                    // at center.x, and once the view is 80 px wide it shifts 40 px left.
                    created.root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> place(v, item) }
                    animatorFactory.animateAdd(created.root).start()
                }
            }.root
            place(view, item)
            // Restacking in list order leaves the last item on top, as findItemAt expects.
            view.bringToFront()
        }
    }

    override fun setColorFilter(color: Int) {
        target?.let { elementViews[it]?.imageView?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }

    override fun clearColorFilter() {
        target?.let { elementViews[it]?.imageView?.clearColorFilter() }
    }

    override fun resetTargetPositionToTargetActionDownPosition() {
        // onUp checks the flag after onDragEnd, so calling this from onDragEnd suppresses the
        // collision check.
        target?.let { item ->
            item.center.set(targetActionDownCenter)
            elementViews[item]?.let { place(it.root, item) }
            targetPositionReset = true
        }
    }

    override fun interceptTouchEvent(event: MotionEvent): Boolean =
        findItemAt(event.x, event.y, null) != null

    override fun dispatchTouchEvent(event: MotionEvent) {
        // Extra fingers are ignored; x and y read the first pointer.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            MotionEvent.ACTION_MOVE -> onMove(event)
            MotionEvent.ACTION_UP -> onUp(event)
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag still gets onDragEnd, but no collision check or tap follows.
                if (dragging) target?.let { item -> listeners.forEach { it.onDragEnd(item) } }
                target = null
                dragging = false
            }
        }
    }

    private fun onDown(event: MotionEvent) {
        downX = event.x
        downY = event.y
        dragging = false
        targetPositionReset = false
        target = findItemAt(event.x, event.y, null)
        target?.let { item ->
            targetActionDownCenter.set(item.center)
            listeners.forEach { it.bringToFront(item) }
        }
    }

    private fun onMove(event: MotionEvent) {
        val item = target ?: return
        if (!dragging) {
            // Within slop it may still be a tap: with slop 24 px, a 10 by 15 px move is about 18
            // px and ignored.
            if (hypot(event.x - downX, event.y - downY) <= configuration.scaledTouchSlop) return
            dragging = true
            listeners.forEach { it.onDragBegin() }
        }
        // Offset from the down point, not the last move: center (200,300), down (50,50), finger
        // (80,40) gives (230,290).
        item.center.set(
            targetActionDownCenter.x + event.x - downX,
            targetActionDownCenter.y + event.y - downY
        )
        val view = elementViews[item]?.root ?: return
        place(view, item)
        listeners.forEach { it.onDrag(Rect(view.x.toInt(), view.y.toInt(), (view.x + view.width).toInt(), (view.y + view.height).toInt())) }
    }

    private fun onUp(event: MotionEvent) {
        val item = target
        if (item != null && dragging) {
            listeners.forEach { it.onDragEnd(item) }
            // An item removed on drop, or put back where the drag began, reacts with nothing.
            if (item in elementViews && !targetPositionReset) {
                // any stops at the first listener returning true, so later ones miss the
                // collision.
                findItemAt(item.center.x, item.center.y, item)?.let { other ->
                    listeners.any { it.onCollisionDetected(item, other) }
                }
            }
            target = null
            dragging = false
            lastTapTime = 0L
            return
        }
        target = null
        if (hypot(event.x - downX, event.y - downY) > configuration.scaledTouchSlop) return
        // Needs a pending tap, within the double-tap timeout, on the same item or both on empty
        // space, and within double-tap slop.
        val isDoubleTap = lastTapTime != 0L &&
            event.eventTime - lastTapTime <= ViewConfiguration.getDoubleTapTimeout() &&
            lastTapTarget == item &&
            hypot(event.x - lastTapX, event.y - lastTapY) <= configuration.scaledDoubleTapSlop
        if (isDoubleTap) {
            // Cleared so a third quick tap starts a new pair.
            lastTapTime = 0L
            lastTapTarget = null
            if (item != null) {
                val view = elementViews[item]?.root ?: return
                listeners.forEach { it.onDoubleTapOnElement(view) }
            } else {
                listeners.forEach { it.onDoubleTapOnEmptySpace(event.x, event.y) }
            }
        } else {
            lastTapTime = event.eventTime
            lastTapTarget = item
            lastTapX = event.x
            lastTapY = event.y
        }
    }

    /**
     * The topmost item whose view holds the point, skipping [except].
     */
    private fun findItemAt(x: Float, y: Float, except: Item?): Item? =
        items.lastOrNull { item ->
            item !== except && elementViews[item]?.root?.let { view ->
                view.getHitRect(outRect)
                // Hit rects include the enlarged padding, so the whole touch area counts.
                outRect.contains(x.toInt(), y.toInt())
            } == true
        }

    /**
     * A 100 by 60 view at center (300,200) gets x 250, y 170.
     */
    private fun place(view: View, item: Item) {
        view.x = item.center.x - view.width / 2f
        view.y = item.center.y - view.height / 2f
    }
}
