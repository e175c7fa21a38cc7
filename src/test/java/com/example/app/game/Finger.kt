package com.example.app.game

import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.app.AppRule
import com.example.app.R
import com.example.app.ui.views.workspace.impl.Item
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Touches the game screen as a finger does: MotionEvents into the trebuchet panel's touch layer. */
class Finger(private val app: AppRule) {
    private val layer: View get() = app.activity.findViewById(com.soldalio.trebuchetview.widget.R.id.touch_layer)!!
    private var downTime = 0L

    private fun send(action: Int, x: Float, y: Float, time: Long = SystemClock.uptimeMillis()) {
        if (action == MotionEvent.ACTION_DOWN) downTime = time
        MotionEvent.obtain(downTime, time, action, x, y, 0).also { layer.dispatchTouchEvent(it) }.recycle()
    }

    fun doubleTap(at: PointF) {
        val t = SystemClock.uptimeMillis()
        send(MotionEvent.ACTION_DOWN, at.x, at.y, t)
        send(MotionEvent.ACTION_UP, at.x, at.y, t + 50)
        send(MotionEvent.ACTION_DOWN, at.x, at.y, t + 150)
        send(MotionEvent.ACTION_UP, at.x, at.y, t + 200)
        settle()
    }

    fun tap(at: PointF) {
        send(MotionEvent.ACTION_DOWN, at.x, at.y)
        send(MotionEvent.ACTION_UP, at.x, at.y)
        settle()
    }

    /** Presses at [from] and moves to [to] in a few steps, without lifting. */
    fun press(from: PointF, to: PointF) {
        send(MotionEvent.ACTION_DOWN, from.x, from.y)
        for (i in 1..4) send(MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * i / 4, from.y + (to.y - from.y) * i / 4)
        settle()
    }

    fun lift(at: PointF) {
        send(MotionEvent.ACTION_UP, at.x, at.y)
        settle()
    }

    /** Ends the gesture as a parent that takes the touch stream over does. */
    fun cancel(at: PointF) {
        send(MotionEvent.ACTION_CANCEL, at.x, at.y)
        settle()
    }

    fun drag(from: PointF, to: PointF) {
        press(from, to)
        lift(to)
    }

    /** Lets animations end and separates this gesture from the next. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The element views on the workspace, bottom to top. */
    fun elements(): List<View> = (layer.parent as ViewGroup).let { root ->
        descendants(root).filter { it.tag is Item && it.isAttachedToWindow }
    }

    fun element(name: String): View = elements().single { it.findViewById<TextView>(R.id.text_view)!!.text == name }

    /** The top toolbar's "discovered/total" counter. */
    fun counter(): String = app.activity.findViewById<TextView>(R.id.discovered_elements_counter)!!.text.toString()

    fun names(): List<String> = elements().map { it.findViewById<TextView>(R.id.text_view)!!.text.toString() }

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()
}

val View.center: PointF get() = PointF(x + width / 2f, y + height / 2f)
