package com.example.app.catalog

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.example.app.AppRule
import com.example.app.R
import com.example.app.game.Finger

/** The catalog panel of the game screen, read from its list and touched with a [Finger]. */
class Catalog(private val app: AppRule, private val finger: Finger) {
    private val list: ViewGroup get() = app.activity.findViewById<ViewGroup>(R.id.element_list_container)!!.getChildAt(0) as ViewGroup

    fun swipeUp() = app.activity.findViewById<View>(R.id.touch_layer)!!
        .let { finger.drag(PointF(it.width / 2f, it.height * 0.8f), PointF(it.width / 2f, it.height * 0.2f)) }

    fun tap(view: View) = finger.tap(onScreen(view))

    fun longPress(view: View) = onScreen(view).let { finger.press(it, it); finger.lift(it) }

    /** The list's rows top to bottom: element names and headers, dividers left out. */
    fun rows(): List<String> = list.children.sortedWith(compareBy({ it.y }, { it.x }))
        .mapNotNull { (it as? TextView ?: it.findViewById<TextView?>(R.id.text_view))?.text?.toString() }.toList()

    /** The last row showing [name]: the catalog's own, below the most-used block. */
    fun row(name: String): View = list.children.filter { it.findViewById<TextView?>(R.id.text_view)?.text == name }
        .maxWith(compareBy({ it.y }, { it.x }))

    fun shown() = IntArray(2).also { list.getLocationOnScreen(it) }[1] == 0

    fun onScreen(view: View): PointF {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return PointF(at[0] + view.width / 2f, at[1] + view.height / 2f)
    }
}
