/*
 * Draws only four white L-shaped corner marks, each leg cornerSize long, instead of a full border.
 * The path is rebuilt in onBoundsChange and only stroked in draw, so nothing appears until bounds
 * have been set.
 */
package com.example.app.utility

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BorderCornersDrawable : Drawable() {
    private val path = Path()
    private val strokePaint = Paint().also {
        it.style = Paint.Style.STROKE
        it.isAntiAlias = true
        it.color = Color.WHITE
        it.strokeWidth = 4f
    }
    private val cornerSize = 8f

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Coordinates start at 0,0 and use only the bounds' width and height, not left and top.
        // For 100 by 50 bounds, the top-right mark runs from (92,0) to (100,0), then down to
        // (100,8).
        with(path) {
            reset()
            moveTo(0f, 0f)
            lineTo(cornerSize, 0f)
            moveTo(bounds.width() - cornerSize, 0f)
            lineTo(bounds.width().toFloat(), 0f)
            lineTo(bounds.width().toFloat(), cornerSize)
            moveTo(bounds.width().toFloat(), bounds.height() - cornerSize)
            lineTo(bounds.width().toFloat(), bounds.height().toFloat())
            lineTo(bounds.width() - cornerSize, bounds.height().toFloat())
            moveTo(cornerSize, bounds.height().toFloat())
            lineTo(0f, bounds.height().toFloat())
            lineTo(0f, bounds.height() - cornerSize)
            moveTo(0f, cornerSize)
            lineTo(0f, 0f)
            close()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Translucent, because everything between the corner marks stays unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
