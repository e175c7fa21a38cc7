package com.example.app.utility

import android.os.SystemClock

/**
 * Returns how many milliseconds the block took, measured on the monotonic elapsed-realtime clock.
 */
fun measureTimeExecuting(block: () -> Unit) =
    SystemClock.elapsedRealtime()
        .let { startTime ->
            block()
            SystemClock.elapsedRealtime() - startTime
        }
