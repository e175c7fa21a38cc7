/*
 * Measures time between labelled checkpoints with the elapsed-realtime clock: start resets the
 * base, split records a checkpoint, and dumpToLog writes each gap and the total.
 */
package com.example.app.data.util

import android.os.SystemClock
import android.util.Log

class TimingLogger(private val tag: String) {

    data class Split(val label: String, val time: Long)

    /**
     * Set at construction, so calling start() first is optional.
     */
    private var start = SystemClock.elapsedRealtime()
    private val splits = mutableListOf<Split>()

    fun start() {
        start = SystemClock.elapsedRealtime()
    }

    fun split(label: String) {
        splits += Split(label, SystemClock.elapsedRealtime())
    }

    fun dumpToLog() {
        val builder = StringBuilder()
        var last = start

        builder.append(">>>>>>>>>> $tag <<<<<<<<<<")
        builder.appendLine()
        splits.forEach { split ->
            builder.append("${split.label}: ${split.time - last}ms")
            builder.appendLine()
            last = split.time
        }
        Log.d(tag, builder.toString())
        Log.d(tag, "execution time: ${SystemClock.elapsedRealtime() - start}ms")
    }
}
