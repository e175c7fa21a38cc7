/*
 * Returns unstarted 150 ms animators that scale a view on both axes together: from 0 to 1 to add
 * it and from 1 to 0 to remove it. The fixed start values ignore the view's current scale.
 */
package com.example.app.utility

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class CommonAnimatorsFactory {
    fun animateAdd(layout: View?): Animator {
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
