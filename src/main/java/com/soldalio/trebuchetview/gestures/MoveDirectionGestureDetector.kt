package com.soldalio.trebuchetview.gestures

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Detects the direction of a move gesture and reports it to the registered listener.
 */
class MoveDirectionGestureDetector(context: Context, listener: OnMoveDirectionGestureListener) {
  private val listener: OnMoveDirectionGestureListener

  private var activePointerId: Int

  private var scrollAxis = MoveDirection.NONE

  private var lastMotionX = 0f
  private var lastMotionY = 0f
  private var initialMotionX = 0f
  private var initialMotionY = 0f

  /**
   * Distance a touch has to travel before a move direction is detected.
   */
  private var touchSlop: Int

  enum class MoveDirection {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;
  }

  /**
   * Sets up a direction-specific gesture listener.
   *
   * @param context Context from which to fetch touch variances.
   * @param listener OnMoveDirectionGestureListener to register.
   */
  init {
    this.listener = listener

    val configuration = ViewConfiguration.get(context)
    touchSlop = configuration.getScaledPagingTouchSlop()
    activePointerId = MotionEvent.INVALID_POINTER_ID
  }

  /**
   * Encapsulates scrolling gesture.
   *
   * @param ev [MotionEvent]
   * @return always false
   */
  fun onTouchEvent(ev: MotionEvent): Boolean {
    onTouchEventInternal(ev)
    // Never consumes the event, so it can observe a gesture without changing normal dispatch.
    return false
  }


  private fun onTouchEventInternal(ev: MotionEvent) {
    // Masking drops the pointer index bits so multi-touch actions match the ACTION_POINTER_*
    // cases.
    val action = ev.action and MotionEvent.ACTION_MASK

    when (action) {
      MotionEvent.ACTION_DOWN -> {
        lastMotionX = ev.getX()
        initialMotionX = lastMotionX

        lastMotionY = ev.getY()
        initialMotionY = lastMotionY

        activePointerId = ev.getPointerId(0) // using 0 since is first pointer that hit the container.
      }
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_UP -> {
        // Only reports NONE if a direction was reported; a gesture that never passed the slop ends
        // silently.
        if (scrollAxis != MoveDirection.NONE) {
          resetTouch()
        }
      }
      /*
      If there is multiple fingers moving and one is lifted.
      And other fingers remain.
       */
      MotionEvent.ACTION_POINTER_UP -> {
        onSecondaryPointerUp(ev)
        // Looks the index up after onSecondaryPointerUp, because the active pointer may just have
        // changed. An active pointer reset to invalid during a move has no index, so nothing moves.
        if (ev.findPointerIndex(activePointerId) == -1) return
        lastMotionX = ev.getX(ev.findPointerIndex(activePointerId))
        lastMotionY = ev.getY(ev.findPointerIndex(activePointerId))
      }
      MotionEvent.ACTION_MOVE -> {

        // Direction is decided once per gesture; later moves are ignored until up, cancel or an
        // invalid pointer resets it.
        if (scrollAxis == MoveDirection.NONE) {
          val pointerIndex = ev.findPointerIndex(activePointerId)
          if (pointerIndex == -1) {
            // Invalid pointer
            resetTouch()
            return
          }

          val x = ev.getX(pointerIndex)
          // Measured from the last recorded position, which pointer changes also move, not from
          // the initial touch.
          val dx = x - lastMotionX

          val y = ev.getY(pointerIndex)
          val dy = y - lastMotionY

          if (debug) Log.v(TAG, "Moved x to $x,$y diff=$dx,$dy")

          // Needs the slop passed and one axis strictly dominant; equal dx and dy pick neither.
          // Example: slop 16, dx 20, dy 5 gives RIGHT.
          if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            if (debug) Log.v(TAG, "Starting drag horizontally!")
            scrollAxis = if (dx > 0) MoveDirection.RIGHT else MoveDirection.LEFT
            listener.onMoveDirectionDetected(scrollAxis)
            // Puts X on the slop boundary from the initial touch. Example: initial 100, slop 16,
            // moving right gives 116.
            lastMotionX = if (x - initialMotionX > 0) initialMotionX + touchSlop else initialMotionX - touchSlop
            lastMotionY = y
          }
          else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (debug) Log.v(TAG, "Starting drag vertically!")
            scrollAxis = if (dy > 0) MoveDirection.BOTTOM else MoveDirection.TOP
            listener.onMoveDirectionDetected(scrollAxis)
            lastMotionX = if (x - initialMotionX > 0) initialMotionX + touchSlop else initialMotionX - touchSlop
            lastMotionY = y
          }
        }
      }
      MotionEvent.ACTION_POINTER_DOWN -> {
        val index = ev.getActionIndex()
        lastMotionX = ev.getX(index)
        lastMotionY = ev.getY(index)
        activePointerId = ev.getPointerId(index)
      }
    }
  }

  private fun resetTouch() {
    activePointerId = MotionEvent.INVALID_POINTER_ID
    endDrag()
  }

  /**
   * Handles multi-touch dragging
   *
   * @param ev [MotionEvent]
   */
  private fun onSecondaryPointerUp(ev: MotionEvent) {
    val pointerIndex = ev.getActionIndex()
    val pointerId = ev.getPointerId(pointerIndex)
    if (pointerId == activePointerId) {
      // When the active pointer lifts, the other of the first two pointers takes over.
      val newPointerIndex = if (pointerIndex == 0) 1 else 0
      lastMotionX = ev.getX(newPointerIndex)
      activePointerId = ev.getPointerId(newPointerIndex)
    }
  }

  /**
   * Method for ending the drag.
   */
  private fun endDrag() {
    scrollAxis = MoveDirection.NONE
    listener.onMoveDirectionDetected(scrollAxis)
  }

  /**
   * Listener interface for `MoveDirectionGestureDetector`.
   */
  interface OnMoveDirectionGestureListener {
    fun onMoveDirectionDetected(moveDirection: MoveDirection)
  }

  companion object {
    var debug: Boolean = true

    private const val TAG: kotlin.String = "ScrollAxisGD"

  }
}
