/*
 * Measures a frame layout whose width is forced to exactly 90% of the display width, while the
 * parent's height spec passes through unchanged. The incoming specs are decoded only for optional
 * debug logging, which the shared companion flag switches on.
 */
package com.example.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class DialogFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        // The width comes from the display metrics, not from the parent's spec, so the parent's
        // width limit is ignored; for example, a display 1080 px wide gives 972 px.
        val displayWidth: Int = resources.displayMetrics.widthPixels

        if (debug) {
            println("$TAG.onMeasure widthMeasureSpec = [${measureModeToString(widthMode)} $widthSize], heightMeasureSpec = [${measureModeToString(heightMode)} $heightSize]")
        }

        // Width is always forced to 90% of the screen width
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec((displayWidth * 0.9f).toInt(), View.MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }


    /**
     * Maps a spec mode to its name for the debug log, and any unknown mode prints as NONE.
     */
    private fun measureModeToString(mode: Int): String {
        return when (mode) {
            MeasureSpec.EXACTLY -> "EXACTLY"
            MeasureSpec.AT_MOST -> "AT_MOST"
            MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
            else -> "NONE"
        }
    }


    companion object {
        const val TAG: String = "debug"
        /**
         * Shared by every instance, so setting it logs the measure passes of all such layouts.
         */
        var debug = false
    }
}
