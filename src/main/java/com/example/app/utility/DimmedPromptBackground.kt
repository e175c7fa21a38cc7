/*
 * Circle tap-target prompt background that also fills its whole canvas with a black dim. update
 * ties the dim's alpha to the prompt's, and draw paints the dim before the circle so the circle
 * stays on top.
 */
package com.example.app.utility

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground

class DimmedPromptBackground : CirclePromptBackground() {

    private val dimPaint = Paint().apply { color = Color.BLACK }

    override fun update(options: PromptOptions<*>, revealModifier: Float, alphaModifier: Float) {
        super.update(options, revealModifier, alphaModifier)
        // The dim fades in and out with the prompt.
        dimPaint.alpha = (DIM_ALPHA * alphaModifier).toInt()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(dimPaint)
        super.draw(canvas)
    }

    private companion object {
        /**
         * Out of 255; at alphaModifier 0.5 it becomes 80.
         */
        const val DIM_ALPHA = 160
    }
}
