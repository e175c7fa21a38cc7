/*
 * Extension helpers that tint drawables from a color resource or a parsed color string, and tint
 * view backgrounds from a color resource. They also convert a view's hit rectangle into a mini2Dx
 * Rectangle, load asset files through Glide, and clamp a vector into a rectangle. The hit-rect
 * conversion writes into one shared module-level Rect, so calls from different threads would share
 * it.
 */
package com.example.app.utility.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2

/**
 * mutate() gives the drawable its own state, so tinting it does not recolor other drawables loaded
 * from the same resource; the !! throws if the resource resolves to null.
 */
fun Context.getDrawable(drawableResourceId: Int, colorResourceId: Int): Drawable =
    ContextCompat.getDrawable(this, drawableResourceId)!!.mutate().also {
        DrawableCompat.setTint(it, ContextCompat.getColor(this, colorResourceId))
    }

/**
 * Color.parseColor throws IllegalArgumentException for an unrecognized color string.
 */
fun Context.getDrawable(drawableResourceId: Int, colorString: String): Drawable =
    ContextCompat.getDrawable(this, drawableResourceId)!!.mutate().also {
        DrawableCompat.setTint(it, Color.parseColor(colorString))
    }

// Shared scratch rect, reused across calls to avoid allocation.
private val outRect = Rect()

fun View.getHitRect(outRectangle: Rectangle) {
    getHitRect(outRect)
    // Rectangle takes width and height rather than right and bottom, so a hit rect of 10,20,110,70
    // becomes x 10, y 20, width 100, height 50.
    outRectangle.set(outRect.left.toFloat(), outRect.top.toFloat(),
        (outRect.right - outRect.left).toFloat(), (outRect.bottom - outRect.top).toFloat()
    )
}

fun View.setBackgroundTint(@ColorRes colorResourceId: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorResourceId)))
}

/**
 * The path is relative to the app's assets folder, for example "img/a.png".
 */
fun RequestManager.loadFromAssets(path: String): RequestBuilder<Drawable> = load("file:///android_asset/$path")

/**
 * Changes this vector in place.
 */
fun Vector2.clamp(rectangle: Rectangle): Vector2 {
    // Both bounds are inclusive; a negative width or height makes coerceIn throw.
    x = x.coerceIn(rectangle.x, rectangle.x + rectangle.width)
    y = y.coerceIn(rectangle.y, rectangle.y + rectangle.height)
    return this
}
