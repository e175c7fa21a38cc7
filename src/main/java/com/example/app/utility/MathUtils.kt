/*
 * Geometry helpers on mini2Dx vectors and rectangles, plus a top-level timer for a block of code.
 * Angles are in degrees and are converted to radians before cos and sin.
 */
package com.example.app.utility

import android.os.SystemClock
import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MathUtils {
    /**
     * Inclusive at both ends: value 9.5 with reference 10 and sensitive 0.5 counts as close.
     */
    fun isClose(value: Float, reference: Float, sensitive: Float) =
        reference - sensitive <= value && value <= reference + sensitive

    /**
     * Points lie around the origin, starting at offset degrees and stepping by 360 /
     * amountOfPoints. Radius 2 with 4 points gives about (2,0), (0,2), (-2,0) and (0,-2).
     */
    fun arrangePointsOnCircle(radius: Float, amountOfPoints: Int, offset: Float = 0f): Array<Vector2> {
        val result = Array(amountOfPoints) { Vector2() }
        val step = 360f / amountOfPoints.toFloat()
        var angle = offset
        for (it in result.indices) {
            val radAngle = Math.toRadians(angle.toDouble())
            val cosPoint = radius * cos(radAngle)
            val sinPoint = radius * sin(radAngle)
            val x: Float = cosPoint.toFloat()
            val y: Float = sinPoint.toFloat()
            result[it].set(x, y)
            angle += step
        }
        return result
    }

    /**
     * Unit vector for the angle; 90 gives about (0,1).
     */
    fun calculateDirection(angle: Float): Vector2 {
        val radAngle = Math.toRadians(angle.toDouble())
        val vx = cos(radAngle)
        val vy = sin(radAngle)

        return Vector2(vx.toFloat(), vy.toFloat())
    }

    /**
     * 4 points in a 300 by 300 boundary give a 2 by 2 grid with gaps of 100: (100,100), (200,100),
     * (100,200) and (200,200).
     */
    fun arrangePointsOnGrid(amountOfPoints: Int, boundary: Rectangle): Array<Vector2> {
        val result = Array(amountOfPoints) { Vector2() }
        val columns = (ceil(sqrt(amountOfPoints.toDouble()))).toInt()
        val rows = ceil(amountOfPoints.toFloat() / columns).toInt()
        val gapX = boundary.width / (columns + 1)
        val gapY = boundary.height / (rows + 1)
        for (point in result.indices) {
            val row = point / columns
            val column = point % columns
            val x = gapX + column * gapX
            val y = gapY + row * gapY
            result[point].set(x, y)
        }
        return result
    }

    fun arrangeRectanglesInGrid(availableSpace: Rectangle, template: Rectangle, amountOfRectangles: Int) {
        val columns = (availableSpace.width / template.width).toInt()
        val rows = ceil(amountOfRectangles.toFloat() / columns)
    }
}

/**
 * Returns the elapsed milliseconds as a Long from the monotonic clock, so wall-clock changes do
 * not affect the result.
 */
fun measureTimeExecuting(block: () -> Unit) =
    SystemClock.elapsedRealtime()
        .let { startTime ->
            block()
            SystemClock.elapsedRealtime() - startTime
        }
