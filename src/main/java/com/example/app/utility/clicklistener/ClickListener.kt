/*
 * Passes a click to performClick only when the TimerOperator allows it, and records each click it
 * lets through with emit. Blocked clicks are dropped silently.
 */
package com.example.app.utility.clicklistener

import android.view.View

abstract class ClickListener(
    private val timerOperator: TimerOperator
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!timerOperator.mayEmit()) {
            return
        }
        timerOperator.emit()
        performClick(v)
    }

    abstract fun performClick(v: View)
}
