/*
 * Lets the first click through, then blocks clicks until windowDuration milliseconds have passed
 * since the last emitted one. It uses the elapsed clock, which counts from boot.
 */
package com.example.app.utility.clicklistener

import android.os.SystemClock

class ThrottleFirstTimer(
    private val windowDuration: Int
) : TimerOperator {
    // -1 means no click has been emitted yet
    private var lastClickTime: Long = -1L

    override fun emit() {
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun mayEmit(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With a 500 ms window and an emit at 10000, a check at 10499 fails and one at 10500
        // passes.
        return lastClickTime == -1L || now - lastClickTime >= windowDuration
    }
}
