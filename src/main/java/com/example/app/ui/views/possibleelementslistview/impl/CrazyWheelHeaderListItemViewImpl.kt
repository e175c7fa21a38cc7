/*
 * Inflates the crazy wheel header row and sets its message and button text from whether the item
 * has a ticket. Taps on the ticket button reach every registered listener through a ClickListener
 * built from the TimerOperator. While a ticket is present the button pulses with an endless scale
 * animation. The animator field holds the running pulse so a later bind can stop it.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutCrazyWheelHeaderBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.possibleelementslistview.CrazyWheelHeaderListItemView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator

internal class CrazyWheelHeaderListItemViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    timerOperator: TimerOperator,
) : BaseObservableView<CrazyWheelHeaderListItemView.Listener>(), CrazyWheelHeaderListItemView {

    /**
     * Holds the currently running pulse, or null when none runs. Because a recycled view is
     * rebound many times, this reference is what lets each bind stop the previous animation.
     */
    private var animator: Animator? = null
    private val bindings: LayoutCrazyWheelHeaderBinding

    init {
        bindings = DataBindingUtil.inflate<LayoutCrazyWheelHeaderBinding>(
            inflater,
            R.layout.layout_crazy_wheel_header,
            parent,
            false
        )

        rootView = bindings.root

        bindings.useTicketButton.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                listeners.forEach { listener ->
                    listener.onButtonClicked()
                }
            }
        })
    }

    override fun bind(item: Item.CrazyWheelHeader) {
        if (item.hasTicket) {
            bindings.messageLabel.text = context.getString(R.string.crazy_wheel_header_has_tickets_title)
            bindings.useTicketButton.text = context.getString(R.string.crazy_wheel_header_has_tickets_button_text)

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(bindings.useTicketButton, "scaleX", 1f, 1.05f, 1f, 1.05f, 1f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                },
                ObjectAnimator.ofFloat(bindings.useTicketButton, "scaleY", 1f, 1.05f, 1f, 1.05f, 1f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }
            )
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            // The AnimatorSet's duration overrides each child's duration, so every cycle of both
            // scale animators lasts 1200 ms.
            animatorSet.duration = 1200
            animatorSet.start()

            // The previous set is cancelled right after the new one starts, so a rebind with a
            // ticket replaces the pulse on the button rather than stacking a second one.
            animator?.cancel()
            animator = animatorSet
        } else {
            bindings.messageLabel.text = context.getString(R.string.crazy_wheel_header_has_not_tickets_title)
            bindings.useTicketButton.text = context.getString(R.string.crazy_wheel_header_has_not_tickets_button_text)
            // Without a ticket no pulse runs, so any animation left from an earlier bind of this
            // recycled view is stopped and the reference cleared.
            animator?.cancel()
            animator = null
        }
    }
}
