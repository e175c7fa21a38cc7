/*
 * Declares forwarding of motion events and a query for intercepting them.
 */
package com.soldalio.trebuchetview.containers

import android.view.MotionEvent

interface Touchable {
  fun dispatchTouchEvent(event: MotionEvent)
  fun interceptTouchEvent(event: MotionEvent): Boolean
}
