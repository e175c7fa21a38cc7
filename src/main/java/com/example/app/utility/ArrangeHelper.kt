/*
 * Spreads a number of points over a rectangle as a near-square grid, filled row by row, with equal
 * gaps between points and to the edges.
 */
package com.example.app.utility

import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2
import kotlin.math.ceil
import kotlin.math.sqrt

class ArrangeHelper {
    fun arrangePointsOnGrid(amountOfPoints: Int, boundary: Rectangle): Array<Vector2> {
        // With 0 points, columns and rows both come out as 0 and the loop never runs, so an empty
        // array is returned.
        val result = Array(amountOfPoints) { Vector2() }
        // For 5 points, columns is 3 and rows ceil(1.67) = 2, so gapX is width / 4.
        val columns = (ceil(sqrt(amountOfPoints.toDouble()))).toInt()
        val rows = ceil(amountOfPoints.toFloat() / columns).toInt()
        val gapX = boundary.width / (columns + 1)
        val gapY = boundary.height / (rows + 1)
        for (point in result.indices) {
            val row = point / columns
            val column = point % columns
            // Coordinates are relative to the boundary's own origin, because boundary.x and
            // boundary.y are never added.
            val x = gapX + column * gapX
            val y = gapY + row * gapY
            result[point].set(x, y)
        }
        return result
    }
}
