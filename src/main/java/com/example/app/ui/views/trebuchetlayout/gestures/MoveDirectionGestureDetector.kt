/*
 * Classifies the first decisive movement of a touch as LEFT, RIGHT, TOP or BOTTOM, reports it to a
 * listener, and later reports NONE when the gesture is reset. A caller forwards each MotionEvent
 * through onTouchEvent, which never consumes events. ACTION_DOWN records the starting point. While
 * no direction is set, each MOVE compares the movement since the last recorded point against the
 * paging touch slop. UP or CANCEL after a detection clears the state. Pointer down and up events
 * change which pointer is tracked.
 */
package com.example.app.ui.views.trebuchetlayout.gestures

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Detects scroll direction gestures.
 */
class MoveDirectionGestureDetector
/**
 * Creates a MoveDirectionGestureDetector
 *
 * @param context Context
 * @param listener Implementation of OnMoveDirectionGestureListener interface. Implement those methods
 * to respond to touch interaction.
 */(context: Context, private val listener: OnMoveDirectionGestureListener) {
    enum class MoveDirection {
        NONE, LEFT, TOP, RIGHT, BOTTOM
    }

    // The display-scaled paging touch slop, in pixels; movement along an axis must exceed it
    // before a direction is chosen.
    private val touchSlop: Int = ViewConfiguration.get(context).scaledPagingTouchSlop

    // Touch state
    private var scrollAxis: MoveDirection = MoveDirection.NONE
    // The pointer whose coordinates are read on MOVE; it is INVALID_POINTER_ID when no pointer is
    // tracked.
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var initialMotionX: Float = 0.toFloat()
    private var initialMotionY: Float = 0.toFloat()
    private var lastMotionX: Float = 0.toFloat()
    private var lastMotionY: Float = 0.toFloat()

    /**
     * Interface implemented by class interested in handling touch events
     */
    interface OnMoveDirectionGestureListener {
        /**
         * Called when the swipe direction is determined
         */
        fun onMoveDirectionDetected(moveDirection: MoveDirection)
    }

    // Clears the direction and notifies the listener with NONE.
    private fun endDrag() {
        scrollAxis = MoveDirection.NONE

        listener.onMoveDirectionDetected(scrollAxis)
    }

    // If the lifted pointer is the tracked one, tracking moves to index 1 when index 0 lifted and
    // to index 0 otherwise; only X is refreshed here, and the caller sets both coordinates
    // afterwards.
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionX = ev.getX(newPointerIndex)
            activePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    // Invalidates the tracked pointer and ends the drag; endDrag sends NONE even when no direction
    // had been set.
    private fun resetTouch() {
        activePointerId = MotionEvent.INVALID_POINTER_ID
        endDrag()
    }

    // Always returns false, so forwarding events here does not claim the gesture from the caller.
    fun onTouchEvent(ev: MotionEvent): Boolean {
        onTouchEventInternal(ev)
        return false
    }

    private fun onTouchEventInternal(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                initialMotionX = event.x
                lastMotionX = initialMotionX
                initialMotionY = event.y
                lastMotionY = initialMotionY
                activePointerId = event.getPointerId(0)
            }

            // Only the first qualifying move sets a direction; later moves are ignored until the
            // state is reset.
            MotionEvent.ACTION_MOVE -> if (scrollAxis == MoveDirection.NONE) {
                val pointerIndex = event.findPointerIndex(activePointerId)
                // The tracked pointer is not in this event, so tracking is reset and the listener
                // gets NONE.
                if (pointerIndex == -1) {
                    resetTouch()
                    return
                }

                val x = event.getX(pointerIndex)
                // Deltas are measured from the last recorded point, which stays at the down
                // position until a direction is chosen or pointers change.
                val dx = x - lastMotionX
                val y = event.getY(pointerIndex)
                val dy = y - lastMotionY
                if (debug) Log.v(TAG, "Moved x to $x,$y diff=$dx,$dy")

                // Horizontal wins when it exceeds both the slop and the vertical movement. With a
                // slop of 16, dx -20 and dy 5 give LEFT, and dx 10 and dy 30 give BOTTOM because y
                // grows downward; equal magnitudes choose nothing.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (debug) Log.v(TAG, "Starting drag horizontally!")

                    scrollAxis = if (dx > 0) MoveDirection.RIGHT else MoveDirection.LEFT

                    listener.onMoveDirectionDetected(scrollAxis)

                    // Sets the last X to the slop boundary on the side travelled: a start of 100,
                    // a slop of 16 and a current X of 130 give 116.
                    lastMotionX = if (x - initialMotionX > 0) initialMotionX + touchSlop else initialMotionX - touchSlop
                    lastMotionY = y
                } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (debug) Log.v(TAG, "Starting drag vertically!")

                    scrollAxis = if (dy > 0) MoveDirection.BOTTOM else MoveDirection.TOP

                    listener.onMoveDirectionDetected(scrollAxis)

                    lastMotionX = if (x - initialMotionX > 0) initialMotionX + touchSlop else initialMotionX - touchSlop
                    lastMotionY = y
                }
            }

            // Resets only after a direction was detected, so a gesture that ends with no detection
            // sends no callback.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (scrollAxis != MoveDirection.NONE) {
                resetTouch()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Hands over to a remaining pointer first, so the lookup below finds one still
                // down, unless the active pointer was reset to invalid during a move.
                onSecondaryPointerUp(event)
                val index = event.findPointerIndex(activePointerId)
                // A -1 index means no pointer is tracked, and the last point is left unchanged.
                if (index == -1) return
                lastMotionX = event.getX(index)
                lastMotionY = event.getY(index)
            }

            // The newly pressed pointer becomes the tracked one, and its position becomes the
            // reference for later deltas.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val indexDown = event.actionIndex
                lastMotionX = event.getX(indexDown)
                lastMotionY = event.getY(indexDown)
                activePointerId = event.getPointerId(indexDown)
            }
        }
    }

    companion object {
        private const val TAG = "ScrollAxisGD"

        /**
         * Shared by all instances; when true, it logs move deltas and detections.
         */
        var debug: Boolean = false
    }
}
