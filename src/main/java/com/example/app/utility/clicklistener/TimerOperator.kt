/*
 * A gate: mayEmit asks whether an event may pass, and emit records that one did.
 */
package com.example.app.utility.clicklistener

interface TimerOperator {
    fun emit()
    fun mayEmit(): Boolean
}
