/*
 * Contract for an object that takes forwarded touch events and says whether it intercepts them.
 */
package com.example.app.ui.views.trebuchetlayout

import android.view.MotionEvent

interface Touchable {
    fun dispatchTouchEvent(event: MotionEvent)
    fun interceptTouchEvent(event: MotionEvent): Boolean
}
