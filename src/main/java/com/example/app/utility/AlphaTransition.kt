/*
 * Fades one group of views to 0 and another to a target alpha at the same moment. It does this as
 * one AnimatorSet whose animators all start from each view's alpha as read when start is called.
 */
package com.example.app.utility

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class AlphaTransition(private val fadeOutViews: Array<View>, private val fadeInViews: Array<View>) {
    fun start(toAlpha: Float = 1f, duration: Long = 150) {
        val animators = ArrayList<Animator>()
        fadeOutViews.forEach {
            animators += ObjectAnimator.ofFloat(it, "alpha", it.alpha, 0f)
        }
        fadeInViews.forEach {
            animators += ObjectAnimator.ofFloat(it, "alpha", it.alpha, toAlpha)
        }
        val set = AnimatorSet()
        set.playTogether(animators)
        set.duration = duration
        set.start()
    }
}
