package com.soldalio.trebuchetview.containers

import android.view.MotionEvent

interface Touchable {
  /**
   * Event may be null, so implementations must allow for that.
   */
  fun dispatchTouchEvent(event: MotionEvent?)
  fun interceptTouchEvent(event: MotionEvent?): Boolean
}
