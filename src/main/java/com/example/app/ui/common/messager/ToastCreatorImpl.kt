/*
 * Shows toast-like messages as views added to a host ViewGroup, animated in and out with
 * coroutines. installIn must run first because it supplies the container, the coroutine scope and
 * the layout params source, held in lateinit fields that showMessage reads. Each message gets its
 * own inflated binding and a job that fades it in, waits, then fades it out. The pair is tracked
 * in runningToasts until the job completes. When a toast is already active, the policy decides
 * whether the new one replaces it or is dropped.
 */
package com.example.app.ui.common.messager

import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.example.app.databinding.LayoutToastBinding
import com.example.app.utility.awaitEnd
import com.example.app.utility.resources.Values

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToastCreatorImpl(
    private val values: Values
) : ToastCreator {

    /**
     * Holds a toast only while its job is active, since invokeOnCompletion removes it whether the
     * job ends normally or is cancelled, so an empty list means no toast job is running.
     */
    private val runningToasts = mutableListOf<RunningToast>()

    private lateinit var parent: ViewGroup
    private lateinit var externalScope: CoroutineScope
    private lateinit var layoutParamsProvider: ToastCreator.LayoutParamsProvider

    override fun showMessage(
        message: String,
        duration: Int,
        existingToastPolicy: ExistingToastPolicy
    ) {
        // With nothing active the policy does not matter and the message shows at once.
        if (runningToasts.isEmpty()) {
            internalShowToast(message, duration)
            return
        }

        when (existingToastPolicy) {
            ExistingToastPolicy.ENQUEUE -> {
                throw NotImplementedError()
            }

            ExistingToastPolicy.REPLACE -> {
                val toast = runningToasts.last()
                // Cancelling stops the old job mid-sequence, so its own fadeOut may never run; the
                // separate launch fades the old view out while the new one fades in.
                toast.job.cancel()
                externalScope.launch { fadeOut(toast.binding) }
                internalShowToast(message, duration)
            }

            // KEEP drops the new message and leaves the current toast alone.
            ExistingToastPolicy.KEEP -> {}
        }
    }

    private fun internalShowToast(message: String, duration: Int) {
        val toastLayout = createToastLayout()
        val job = externalScope.launch {
            toastLayout.textView.text = message

            fadeIn(toastLayout)
            delay(duration)
            fadeOut(toastLayout)
        }

        val runningToast = RunningToast(job, toastLayout)
        job.invokeOnCompletion { runningToasts.remove(runningToast) }
        runningToasts.add(runningToast)
    }

    private fun createToastLayout(): LayoutToastBinding {
        val context = parent.context
        val binding = LayoutToastBinding.inflate(LayoutInflater.from(context), parent, false)

        // Caps the text width at 64% of the screen, so a 1080 px wide screen gives 691 px.
        binding.textView.maxWidth = (context.resources.displayMetrics.widthPixels * 0.64f).toInt()

        binding.root.layoutParams = layoutParamsProvider.provideLayoutParams()

        binding.root.elevation = values.getDimension(24f)
        // The shadow outline copies the background bounds, widens them by getDimension(4f) on each
        // side, rounds the corners, shifts them down and draws at 25% alpha; with no background
        // the rect keeps its previous bounds.
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            private val rect = Rect()

            override fun getOutline(view: View?, outline: Outline?) {
                view?.background?.copyBounds(rect)

                rect.inset(values.getDimension(-4f).toInt(), 0)

                val cornerRadius = values.getDimension(12f)

                outline?.setAlpha(.25f)
                outline?.setRoundRect(rect, cornerRadius)
                outline?.offset(0, values.getDimension(4f).toInt())
            }
        }

        return binding
    }

    private suspend fun fadeIn(binding: LayoutToastBinding) {
        // Start values are set before addView so the view never draws a frame at full size and
        // opacity.
        binding.root.alpha = 0f
        binding.root.scaleX = 0.5f
        binding.root.scaleY = 0.5f
        parent.addView(binding.root)

        val animator = binding.root.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .translationYBy(values.getDimension(-24f))
            .setInterpolator(OvershootInterpolator())
            .setDuration(values.getMediumAnimTime())

        animator.start()
        // Suspends until the grow-in ends, so the wait in the caller counts from a fully shown
        // toast.
        animator.awaitEnd()
    }

    // The toast length constants map to multiples of the long animation time;
    // any other value is taken as a duration in milliseconds.
    private suspend fun delay(duration: Int) {
        // Toast.LENGTH_SHORT is 0 and LENGTH_LONG is 1, so waits of 0 or 1 ms cannot be requested,
        // while 2000 waits 2000 ms.
        delay(when (duration) {
            Toast.LENGTH_SHORT -> values.getLongAnimTime() * 3
            Toast.LENGTH_LONG -> values.getLongAnimTime() * 4
            else -> duration.toLong()
        })
    }

    private suspend fun fadeOut(binding: LayoutToastBinding) {
        val animator = binding.root.animate()
            .alpha(0f)
            .scaleX(0.75f)
            .scaleY(0.75f)
            .translationYBy(values.getDimension(12f))
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(values.getShortAnimTime())

        animator.start()
        animator.awaitEnd()

        // Removal comes after the animation ends, so the view stays in parent until it has faded.
        parent.removeView(binding.root)
    }

    override fun installIn(
        container: ViewGroup,
        externalScope: CoroutineScope,
        layoutParamsProvider: ToastCreator.LayoutParamsProvider
    ) {
        // Must run before showMessage, because reading these lateinit fields earlier throws
        // UninitializedPropertyAccessException.
        parent = container
        this@ToastCreatorImpl.externalScope = externalScope
        this@ToastCreatorImpl.layoutParamsProvider = layoutParamsProvider
    }

    enum class ExistingToastPolicy {
        ENQUEUE,
        REPLACE,
        KEEP
    }

    /**
     * Keeps the job with its binding so REPLACE can cancel the one and fade out the other.
     */
    private data class RunningToast(
        val job: Job,
        val binding: LayoutToastBinding
    )
}
