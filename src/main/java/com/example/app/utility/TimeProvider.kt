/*
 * Gives wall-clock epoch milliseconds and the elapsed time since boot through an injectable
 * instance.
 */
package com.example.app.utility

import android.os.SystemClock
import java.util.Date
import javax.inject.Inject

class TimeProvider @Inject constructor() {
    fun currentTimeMillis() = Date().time
    val elapsedRealtime get() = SystemClock.elapsedRealtime()
}
