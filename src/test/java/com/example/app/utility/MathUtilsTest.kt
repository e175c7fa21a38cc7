/*
 * Checks point layouts from MathUtils and ArrangeHelper: a grid inside a rectangle and points on a
 * circle.
 */
package com.example.app.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2

class MathUtilsTest {

    @Test
    fun gridKeepsAPartlyFilledLastRowOffTheBottomEdge() {
        val points = MathUtils.arrangePointsOnGrid(7, Rectangle(0f, 0f, 400f, 400f))

        // 3 columns and 3 rows: gaps of 100 on both axes, the seventh point alone in the last row.
        assertEquals(
            listOf(
                Vector2(100f, 100f), Vector2(200f, 100f), Vector2(300f, 100f),
                Vector2(100f, 200f), Vector2(200f, 200f), Vector2(300f, 200f),
                Vector2(100f, 300f)
            ),
            points.toList()
        )
    }

    @Test
    fun arrangeHelperAlsoKeepsAPartlyFilledLastRowOffTheBottomEdge() {
        // With the same seven points and rectangle, the last point must match MathUtils' (100,
        // 300).
        val points = ArrangeHelper().arrangePointsOnGrid(7, Rectangle(0f, 0f, 400f, 400f))

        assertEquals(Vector2(100f, 300f), points.last())
    }

    @Test
    fun circlePointsAreSpreadEvenlyFromTheOffsetAngle() {
        // Radius 10, four points, the first at 90 degrees: each next point lies 90 degrees further
        // anticlockwise.
        val points = MathUtils.arrangePointsOnCircle(10f, 4, 90f)

        val expected = listOf(Vector2(0f, 10f), Vector2(-10f, 0f), Vector2(0f, -10f), Vector2(10f, 0f))
        // Compared within 1e-4, since the coordinates are floating-point results of trigonometry.
        expected.zip(points).forEach { (e, p) ->
            assertEquals(e.x, p.x, 1e-4f)
            assertEquals(e.y, p.y, 1e-4f)
        }
    }
}
