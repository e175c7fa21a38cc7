/*
 * A base MotionLayout listener with empty bodies for its four transition callbacks. Subclasses
 * override only the events they handle, and the rest are ignored.
 */
package com.example.app.utility.adapters

import androidx.constraintlayout.motion.widget.MotionLayout

open class TransitionListenerAdapter : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
    }
}
