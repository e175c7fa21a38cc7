package com.example.app.utility.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import org.mini2Dx.gdx.math.Rectangle

/**
 * mutate() keeps the tint from spreading to other drawables sharing this resource's state.
 */
fun Context.getDrawable(drawableResourceId: Int, colorResourceId: Int): Drawable =
    ContextCompat.getDrawable(this, drawableResourceId)!!.mutate().also {
        DrawableCompat.setTint(it, ContextCompat.getColor(this, colorResourceId))
    }

/**
 * parseColor throws on an unparsable string.
 */
fun Context.getDrawable(drawableResourceId: Int, colorString: String): Drawable =
    ContextCompat.getDrawable(this, drawableResourceId)!!.mutate().also {
        DrawableCompat.setTint(it, Color.parseColor(colorString))
    }

// Shared scratch rect, reused across calls to avoid allocation.
private val outRect = Rect()

fun View.getHitRect(outRectangle: Rectangle) {
    getHitRect(outRect)
    // Rectangle takes width and height, not edges: left 10, right 50 gives width 40.
    outRectangle.set(outRect.left.toFloat(), outRect.top.toFloat(),
        (outRect.right - outRect.left).toFloat(), (outRect.bottom - outRect.top).toFloat()
    )
}
