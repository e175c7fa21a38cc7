/*
 * Builds animators for views and returns them without starting them, so the caller chooses when
 * and how to run them.
 */
package com.example.app.utility

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class CommonAnimatorFactory {
    fun scale(
        view: View,
        toValue: Float
    ): Animator {
        // The start value is the view's scale when the animator is built, not when it starts. No
        // duration is set here, so the animators' default duration applies.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", view.scaleX , toValue)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", view.scaleY , toValue)
        return AnimatorSet().apply { playTogether(scaleXAnimator, scaleYAnimator) }
    }

    fun alpha(view: View, toValue: Float): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", view.alpha , toValue)
    }

    /**
     * An empty list gives an AnimatorSet with no children.
     */
    fun alpha(views: List<View>, toValue: Float): Animator {
        return AnimatorSet()
            .apply {
                playTogether(views.map {
                    ObjectAnimator.ofFloat(it, "alpha", it.alpha, toValue)
                })
            }
    }

    fun animateAdd(layout: View?): Animator {
        // Fixed start values make the view grow from nothing to full size over 150 ms, whatever
        // its current scale. animateRemove runs the same change in reverse.
        val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 0f, 1f)
        val animations = AnimatorSet()
        animations.playTogether(scaleX, scaleY)
        animations.duration = 150
        return animations
    }

    fun animateRemove(layout: View?): Animator {
        val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0f)
        val animations = AnimatorSet()
        animations.playTogether(scaleX, scaleY)
        animations.duration = 150
        return animations
    }
}
