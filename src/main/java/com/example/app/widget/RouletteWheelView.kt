/*
 * Draws a roulette-style wheel of proportionally sized slices, spins it by animating the view's
 * own rotation, and reports which slice ends at the top. Changing sliceCount turns the span sizes
 * from spanSizeLookup into a per-unit angle, spanSize, which every drawing pass and the slice
 * lookup share. onSizeChanged derives the circle, the oval and the ring sizes from the view
 * bounds, and onDraw paints layers over them in a fixed order. spin starts an endless turn;
 * decelerateSpinning replaces it with a slowing turn that ends by passing the top slice's label,
 * parsed as an Int, to onStopSpinning.
 */
package com.example.app.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorRes
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.example.app.R
import com.example.app.utility.MathUtils

import kotlin.math.min
import kotlin.random.Random

import org.mini2Dx.gdx.math.Circle
import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2

class RouletteWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Gives how many span units slice position occupies; the setter of sliceCount sums these into
     * spanCount, so a slice of size 2 gets twice the angle of a slice of size 1.
     */
    interface SpanSizeLookup {
        fun getSpanSize(position: Int): Int
    }
    /**
     * Gives the ARGB fill color used for the slice at position.
     */
    interface ColorLookup {
        fun getColor(position: Int): Int
    }

    /**
     * Gives the label drawn on a slice; the label of the slice left at the top after decelerating
     * is parsed as an Int for onStopSpinning.
     */
    interface TextLookup {
        fun getText(position: Int): String
    }

    companion object {
        /**
         * Gives every slice one span unit, so all slices get equal angles.
         */
        private val DEFAULT_SPAN_SIZE_LOOKUP = object : SpanSizeLookup {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        /**
         * Even positions get grey and odd positions white, so neighbouring slices alternate.
         */
        private val DEFAULT_COLOR_LOOKUP: ColorLookup = object : ColorLookup {
            override fun getColor(position: Int): Int {
                return if(position % 2 == 0) Color.parseColor("#ff898989") else Color.WHITE
            }
        }
        private val DEFAULT_TEXT_LOOKUP: TextLookup = object : TextLookup {
            override fun getText(position: Int): String {
                return "";
            }
        }
        /**
         * Drawn over the second half of each slice and as the inner shadow ring.
         */
        private val SLICE_SHADOW_COLOR = Color.parseColor("#1A000000")

        /**
         * Held in the companion, so switching it affects every instance on its next draw.
         */
        var debug = false
    }

    /**
     * Read when sliceCount is set and on every draw, so it should be assigned before sliceCount.
     */
    var spanSizeLookup: SpanSizeLookup =
        DEFAULT_SPAN_SIZE_LOOKUP
    var colorLookup: ColorLookup =
        DEFAULT_COLOR_LOOKUP
    var textLookup: TextLookup =
        DEFAULT_TEXT_LOOKUP
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    private val debugFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }
    private val debugStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.MAGENTA
        strokeWidth = 4f
    }
    private val debugTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        textAlign = Paint.Align.CENTER
        textSize = 100f
        typeface = Typeface.MONOSPACE
    }
    /**
     * Setting it recomputes spanCount at once from the current spanSizeLookup; e.g. three slices
     * with spans 1, 2, 1 give spanCount 4.
     */
    var sliceCount: Int = -1
        set(value) {
            field = value
            spanCount = getSpanCount()
        }
    /**
     * Total span units across all slices; its setter keeps spanSize in step.
     */
    private var spanCount = -1
        private set(value) {
            field = value
            spanSize = 360f / value
        }
    /**
     * Degrees per span unit; with spanCount 4 it is 90, giving the 1, 2, 1 slices sweeps of 90,
     * 180 and 90.
     */
    private var spanSize = -1.0f
    private var textVerticalOffset = 0f
    private var radiusOfCircleOnRing = 0f
    private var ringRadius = 0f
    private var ringThickness = 0f
    private var shadowRingThickness = 0f
    private var shadowRingRadius = 0f
    /**
     * Current angle of the dim overlay, written by fullRotationAnimator and read by drawHalf.
     */
    private var hypnoticSpinRotation = 0f
    /**
     * Receives the top slice's label parsed as an Int once the decelerating turn ends.
     */
    var onStopSpinning: ((Int) -> Unit)? = null
    var spinningAnimator: ObjectAnimator? = null
    var stopSpinningAnimator: ObjectAnimator? = null
    /**
     * Dimming runs the endless overlay rotation. Clearing it cancels the animator, so it does not
     * keep invalidating; so does detaching the view, and attaching it again restarts it.
     */
    var dim = false
        set(value) {
            field = value
            invalidate()
            if (value) {
                fullRotationAnimator.start()
            } else {
                fullRotationAnimator.cancel()
            }
        }
    /**
     * Has no target object; its update listener stores the value and redraws, turning the overlay
     * once every 24 seconds.
     */
    var fullRotationAnimator = ObjectAnimator.ofFloat(0f, 360f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        duration = DateUtils.SECOND_IN_MILLIS * 24
        addUpdateListener {
            hypnoticSpinRotation = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (dim) fullRotationAnimator.start()
    }

    override fun onDetachedFromWindow() {
        fullRotationAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Lays out all geometry from the view size; e.g. a 1000 by 800 view gives a circle of radius
     * 400 at (500, 400) and an oval 100..900 by 0..800.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rectangle.set(0f, 0f, w.toFloat(), h.toFloat())
        circle.fitInside(rectangle)
        rectangle.getRectF(outRectF)
        // The slices' oval is the circle's square, so the wheel stays round in a non-square view.
        outRectF.inset(outRectF.width() / 2 - circle.radius, outRectF.height() / 2 - circle.radius)

        // Only an initial size; drawTexts sets its own size for each slice.
        textPaint.textSize = width.toFloat() / spanCount.toFloat()
        textVerticalOffset = textPaint.textSize * 2f
        // With a radius of 400 the ring sits at 380 and is 20 thick, pins get radius 5, and the
        // shadow ring sits at 350 and is 25 thick.
        ringRadius = circle.radius * 0.95f
        ringThickness = circle.radius / 20
        radiusOfCircleOnRing = ringThickness / 2 * 0.5f
        shadowRingThickness = ringThickness * 1.25f
        shadowRingRadius = circle.radius * 0.875f
    }

    /**
     * Layers are painted back to front, so each step covers the ones before it, and the dim
     * overlay lies above the whole wheel.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSlices(canvas)
        drawSlicesShadows(canvas)
        drawRingWithPins(canvas)
        drawShadowOuterRing(canvas)
        drawTextsCirclesBackgrounds(canvas)
        drawTexts(canvas)
        drawInnerCircle(canvas)

        // The lighter bands are drawn first, then a dark translucent disc over the full circle.
        if(dim) {
            drawHalf(canvas)
            fillPaint.color = Color.parseColor("#BF000000")
            canvas.drawCircle(circle.x, circle.y, circle.radius, fillPaint)
        }

        // Marks the point at angle 0 and 80 percent of the radius, then labels each slice.
        if (debug) {
            MathUtils.calculateDirection(0.0f).scl(circle.radius / 1.25f)
                .add(circle.x, circle.y).let { vector ->
                    canvas.drawCircle(vector.x, vector.y, 10f, debugFillPaint)
                }

            drawDebug(canvas)
        }
    }

    /**
     * Scratch vector reused by Circle.fitInside to avoid allocating on each layout.
     */
    private val outVector2 = Vector2()

    private val outRectF = RectF()
    /**
     * Reused on every draw to size and place the logo.
     */
    private val logoRect = Rectangle()
    private val path = Path()

    /**
     * Holds the full view bounds; circle and logoRect are fitted inside it.
     */
    private val rectangle = Rectangle()
    private val circle = Circle()

    /**
     * Turns the view itself through 360 degrees every 3 seconds without end, starting from the
     * current rotation.
     */
    fun spin() {
        // A spin already running is stopped, so that only one animator turns the wheel.
        spinningAnimator?.cancel()
        spinningAnimator = ObjectAnimator.ofFloat(this, "rotation", rotation, rotation + 360).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            duration = 3000L
            interpolator = LinearInterpolator()
        }
        spinningAnimator?.start()
    }

    /**
     * Stops the endless turn and starts one more turn that slows to rest.
     */
    fun decelerateSpinning() {
        spinningAnimator?.cancel()
        spinningAnimator = null
        clearAnimation()
        // Target lies 180 to 539 degrees ahead, so the wheel always turns at least half a circle
        // more.
        val rotation = rotation + Random.nextInt(360) + 180
        // Six seconds per full turn of remaining distance: 360 degrees more takes 6000 ms and 180
        // degrees takes 3000 ms.
        val duration =
            (DateUtils.SECOND_IN_MILLIS * 6 * (rotation - this.rotation) / 360).toLong()

        stopSpinningAnimator =
            ObjectAnimator.ofFloat(this, "rotation", this.rotation, rotation).apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                doOnStart { }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        Log.d("jdoe", "end decelerate animation")
                        // Reads the view's rotation after the animator has set its final value.
                        val index = getIndexAtZeroAtRotation(this@RouletteWheelView.rotation)
                        onStopSpinning?.invoke(textLookup.getText(index).toInt())
                        stopSpinningAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        stopSpinningAnimator?.start()
    }

    /**
     * Only logs; it runs for a view Animation, which the ObjectAnimators here are not.
     */
    protected override fun onAnimationEnd() {
        super.onAnimationEnd()
        Log.d("jdoe", "onAnimationEnd() called")
    }

    /**
     * Returns the slice whose arc, in drawing angles, holds the angle at the top of the view, or
     * -1 when none does.
     */
    fun getIndexAtZeroAtRotation(rotation: Float): Int {
        var start = 0f
        // Wheel angle that sits at the top of the view for the given rotation
        val zeroAt = (360f - ((rotation + 90) % 360f))
        // Example: rotation 0 gives zeroAt 270 and rotation 90 gives 180; each slice covers the
        // range above its start up to and including its end.
        for (i in 0 until sliceCount) {
            val sweepAngle = spanSizeLookup.getSpanSize(i) * spanSize
            val end = start + sweepAngle
            if (zeroAt > start && zeroAt <= end) {
                return i
            } else {
                start += sweepAngle
            }
        }
        return -1
    }

    /**
     * Slices are laid clockwise from angle 0 with the same sweep arithmetic the lookup and the
     * text passes use, so they all agree.
     */
    private fun drawSlices(canvas: Canvas) {
        var startAngle = 0f
        for (i in 0 until sliceCount) {
            val sliceSpanCount = spanSizeLookup.getSpanSize(i)
            val sweepAngle = sliceSpanCount * spanSize
            fillPaint.color = colorLookup.getColor(i)
            canvas.drawArc(outRectF, startAngle, sweepAngle, true, fillPaint)
            startAngle += sweepAngle
        }
    }

    /**
     * Lightens every other span unit, ignoring slice sizes, and rotates the pattern by the overlay
     * angle; restoreToCount undoes the rotation even if a draw throws.
     */
    private fun drawHalf(canvas: Canvas) {
        val rotation = hypnoticSpinRotation
        val x = circle.x
        val y = circle.y
        val saved = canvas.save()
        canvas.rotate(rotation, x, y)
        try {
            var startAngle = 0f
            for (i in 0 until spanCount step 2) {
                val sliceSpanCount = 1
                val sweepAngle = sliceSpanCount * spanSize
                fillPaint.color = Color.parseColor("#80FFFFFF")
                canvas.drawArc(outRectF, startAngle, sweepAngle, true, fillPaint)
                startAngle += sweepAngle * 2
            }
        } finally {
            canvas.restoreToCount(saved)
        }
    }

    /**
     * Darkens the second half of each slice, from its midpoint to its end.
     */
    private fun drawSlicesShadows(canvas: Canvas) {

        var startAngle = 0f
        for (i in 0 until sliceCount) {
            val sliceSpanCount = spanSizeLookup.getSpanSize(i)
            val sweepAngle = sliceSpanCount * spanSize
            fillPaint.color = SLICE_SHADOW_COLOR
            canvas.drawArc(outRectF, startAngle + sweepAngle / 2, sweepAngle / 2f, true, fillPaint)
            startAngle += sweepAngle
        }
    }

    private fun drawRingWithPins(canvas: Canvas) {
        drawOuterRing(canvas)
        drawPins(canvas)
    }

    private fun drawOuterRing(canvas: Canvas) {
        strokePaint.color = getColor(R.color.grey_900)
        strokePaint.strokeWidth = ringThickness
        canvas.drawCircle(outRectF.centerX(), outRectF.centerY(), ringRadius, strokePaint)
    }

    /**
     * One pin per span unit rather than per slice, so with spanCount 8 a pin sits every 45 degrees
     * on the ring.
     */
    private fun drawPins(canvas: Canvas) {
        fillPaint.color = Color.WHITE
        var angle = 0f
        for (i in 0 until spanCount) {
            val gap = spanSize
            val dir = MathUtils.calculateDirection(angle)
            val direction = dir.scl(ringRadius)
            canvas.drawCircle(
                outRectF.centerX() + direction.x,
                outRectF.centerY() + direction.y,
                radiusOfCircleOnRing,
                fillPaint
            )
            angle += gap
        }
    }

    private fun drawShadowOuterRing(canvas: Canvas) {
        strokePaint.color = SLICE_SHADOW_COLOR
        strokePaint.strokeWidth = shadowRingThickness
        canvas.drawCircle(circle.x, circle.y, shadowRingRadius, strokePaint)
    }

    /**
     * Each translucent disc lies on the slice's mid-angle, its edge kept a fifth of the radius in
     * from the wheel's rim.
     */
    private fun drawTextsCirclesBackgrounds(canvas: Canvas) {
        var startAngle = 0f
        for (i in 0 until sliceCount) {
            val sliceSpanCount = spanSizeLookup.getSpanSize(i)
            val sweepAngle = sliceSpanCount * spanSize

            fillPaint.color = Color.parseColor("#89FFFFFF")
            val radius = getTextBackgroundCircleRadius(sweepAngle)
            MathUtils.calculateDirection(startAngle + (sweepAngle / 2))
                .scl(circle.radius - radius - (circle.radius * 0.2f))
                .let { vector ->
                    canvas.drawCircle(
                        outRectF.centerX() + vector.x,
                        outRectF.centerY() + vector.y,
                        radius,
                        fillPaint
                    )
                }

            startAngle += sweepAngle
        }
    }

    /**
     * Each label uses its disc's radius as its text size and sits 35 percent of that size nearer
     * the center than the disc's middle.
     */
    private fun drawTexts(canvas: Canvas) {
        var startAngle = 0f
        for (i in 0 until sliceCount) {
            val sliceSpanCount = spanSizeLookup.getSpanSize(i)
            val sweepAngle = sliceSpanCount * spanSize

            val radius = getTextBackgroundCircleRadius(sweepAngle)
            val angle = startAngle + (sweepAngle / 2)
            val vector = MathUtils.calculateDirection(angle)
            textPaint.textSize = radius

            // scl and add change the vector itself, so afterwards it holds the label's position on
            // the canvas.
            vector
                .scl(circle.radius - radius - (circle.radius * 0.2f) - (textPaint.textSize * 0.35f))
                .add(circle.x, circle.y)

            canvas.save()
            // The extra 90 degrees turns the baseline across the slice, tangent to the wheel.
            canvas.rotate(angle + 90, vector.x, vector.y)
            canvas.drawText(textLookup.getText(i), vector.x, vector.y, textPaint)
            canvas.restore()

            startAngle += sweepAngle
        }
    }

    /**
     * Four nested discs with radii of 25, 20, 18.125 and 16.25 percent of the wheel's radius form
     * the hub under the logo.
     */
    private fun drawInnerCircle(canvas: Canvas) {
        fillPaint.color = Color.parseColor("#1AFFFFFF")
        val radius = circle.radius * 0.25f
        canvas.drawCircle(circle.x, circle.y, radius, fillPaint)

        fillPaint.color = ColorUtils.blendARGB(getColor(R.color.amber_200), Color.BLACK, 0.125f)
        canvas.drawCircle(circle.x, circle.y, radius * 0.8f, fillPaint)

        fillPaint.color = getColor(R.color.white)
        canvas.drawCircle(circle.x, circle.y, radius * 0.725f, fillPaint)

        fillPaint.color = ColorUtils.blendARGB(getColor(R.color.amber_200), Color.WHITE, 0.1f)
        canvas.drawCircle(circle.x, circle.y, radius * 0.65f, fillPaint)

        // The logo is tinted white, fitted into the view bounds by its own aspect ratio, then
        // shrunk around its center.
        getLogo().apply {
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            logoRect.setSize(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            logoRect.fitInside(rectangle)
            logoRect.inset(0.8875f)

            setBounds(
                logoRect.x.toInt(),
                logoRect.y.toInt(),
                (logoRect.x.toInt() + logoRect.width.toInt()),
                (logoRect.y.toInt() + logoRect.height.toInt())
            )
            draw(canvas)
        }
    }

    /**
     * Writes each slice's start-end angles along its arc and its index at half the radius.
     */
    private fun drawDebug(canvas: Canvas) {
        var startAngle = 0f
        for (i in 0 until sliceCount) {
            val sliceSpanCount = spanSizeLookup.getSpanSize(i)
            val sweepAngle = sliceSpanCount * spanSize
            val angle = startAngle + (sweepAngle / 2)
            val vector = MathUtils.calculateDirection(angle)
            vector.scl(circle.radius / 2f).add(circle.x, circle.y)
            path.reset()
            path.addArc(outRectF, startAngle, sweepAngle)
            canvas.drawTextOnPath(
                "${startAngle.toInt()}-${(startAngle + sweepAngle).toInt()}",
                path,
                0f,
                100f,
                debugTextPaint
            )
            canvas.save()
            canvas.rotate(angle + 90, vector.x, vector.y)
            canvas.drawText(i.toString(), vector.x, vector.y, debugTextPaint)
            canvas.restore()


            startAngle += sweepAngle
        }

    }

    /**
     * Grows with the slice's sweep but stays between 1 and 1.55 times the size of a one-unit
     * slice; e.g. spanSize 45 and radius 400 give a range of 90 to 139.5, so a two-unit slice gets
     * 139.5.
     */
    private fun getTextBackgroundCircleRadius(sweepAngle: Float) = org.mini2Dx.gdx.math.MathUtils.clamp(
        sweepAngle * 0.005f * circle.radius, spanSize * 0.005f * circle.radius,
        spanSize * 1.55f * 0.005f * circle.radius
    )

    /**
     * Sums the span sizes of every slice; zero when sliceCount is zero or negative.
     */
    private fun getSpanCount(): Int {
        var value = 0
        for(i in 0 until sliceCount) {
            value += spanSizeLookup.getSpanSize(i)
        }
        return value
    }

    private fun getColor(@ColorRes colorResourceId: Int) =
        ContextCompat.getColor(context, colorResourceId)

    private fun getLogo(): Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_star)!!

    private fun Rectangle.getRectF(output: RectF) {
        output.set(
            x,
            y,
            x + width,
            y + height
        )
    }

    private fun Rectangle.toRect(out: Rect) {
        out.set(
            x.toInt(),
            y.toInt(),
            (x + width).toInt(),
            (y + height).toInt()
        )
    }

    /**
     * Shrinks the rectangle about its center, keeping a fraction 1 - factor of each side; e.g.
     * width 100 with factor 0.8875 becomes 11.25, shifted right by 44.375.
     */
    private fun Rectangle.inset(factor: Float) = this.set(
        x + width / 2 * factor,
        y + height / 2 * factor,
        width - (width / 2 * factor * 2),
        height - (height / 2 * factor * 2)
    )

    /**
     * Radius is half the shorter side, so the circle fits in a non-square view, centered on the
     * rectangle.
     */
    private fun Circle.fitInside(r: Rectangle) {
        radius = min(r.width, r.height) / 2f
        r.getCenter(outVector2)
        x = outVector2.x
        y = outVector2.y
    }

    private fun Bitmap.getRect(out: Rect) {
        out.set(0, 0, width, height)
    }
}
