/*
 * A grid layout manager whose smooth scrolls move at a fixed 75 milliseconds per inch of screen.
 * It does this by giving its own LinearSmoothScroller a per-pixel speed in place of the library
 * default.
 */
package com.example.app.utility

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : GridLayoutManager {
    companion object {
        private const val MILLISECONDS_PER_INCH = 75f
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Milliseconds per pixel. At 480 dpi this is 75 / 480 ≈ 0.156, so a 1000-pixel scroll
            // takes about 156 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        // A new scroller is built on each call and needs its target before startSmoothScroll runs
        // it.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)
}
