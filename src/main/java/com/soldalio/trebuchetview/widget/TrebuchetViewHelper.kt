/*
 * Scrolls a ViewPager2 to a page over a chosen duration and interpolator by driving a fake drag
 * from a ValueAnimator. The animator yields cumulative pixel offsets, and each update passes only
 * the change since the previous frame to fakeDragBy, inside a beginFakeDrag on start and
 * endFakeDrag on end.
 */
package com.soldalio.trebuchetview.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.viewpager2.widget.ViewPager2

internal class TrebuchetViewHelper {

    fun smoothScrollTo(
        viewPager: ViewPager2,
        position: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    ) {

        // Page height times pages to travel: height 800 from page 0 to 2 gives 1600, and moving
        // backwards gives a negative value.
        val scrollPixels = viewPager.run { height * (position - currentItem) }

        var previousValue = 0

        ValueAnimator.ofInt(0, scrollPixels).apply {
            addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Int
                val currentPixels = (currentValue - previousValue).toFloat()
                viewPager.fakeDragBy(-currentPixels)
                previousValue = currentValue
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }
}
