/*
 * Suspends the caller until a ViewPropertyAnimator finishes. It resumes on a natural end and
 * cancels the coroutine if the animation was cancelled, because onAnimationCancel runs before
 * onAnimationEnd. Cancelling the coroutine cancels the animation.
 */
package com.example.app.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ViewPropertyAnimator.awaitEnd() {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        // setListener replaces any listener already set on this animator.
        setListener(object : AnimatorListenerAdapter() {
            private var endedSuccessfully: Boolean = true

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cont.isActive) {
                    if (endedSuccessfully) {
                        cont.resume(Unit)
                    } else {
                        cont.cancel()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                endedSuccessfully = false
            }
        })
    }
}
