/*
 * Shows a 12-slice roulette wheel in a dialog and drives it from a view model shared with the host
 * activity. State changes from the view model rewire the single button and start or slow the
 * wheel. When the wheel stops, the onStart callback reports the amount to the view model, EventBus
 * and fragmentActionCallback. An extra spin comes from a rewarded ad, whose reward reaches the
 * view model through adListener only while the fragment is started. onDismiss resets the shared
 * view model and stops the button's endless pulse.
 */
package com.example.app.ui.dialogs.crazywheel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.RewardedAds
import com.example.app.databinding.DialogFragmentWheelOfHintsBinding
import com.example.app.eventbus.RequestUpdatePossibleElementsList
import com.example.app.eventbus.ShowAdForExtraSpin
import com.example.app.eventbus.ShowToast
import com.example.app.ui.base.dialog.AbstractDialogFragment
import com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State
import com.example.app.utility.extensions.getDrawable
import com.example.app.widget.RouletteWheelView
import com.google.android.gms.ads.rewarded.RewardItem
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CrazyWheelDialogFragment : AbstractDialogFragment() {

    /**
     * Assigned in onCreateDialog, and onStart, onStop and the observers all read it, so they rely
     * on onCreateDialog having run first.
     */
    private lateinit var binding: DialogFragmentWheelOfHintsBinding

    /**
     * Kept so onDismiss can cancel the infinitely repeating pulse started in onCreateDialog.
     */
    private var buttonAnimator: AnimatorSet? = null

    /**
     * Scoped to the activity rather than this fragment, so its state outlives the dialog unless
     * onDismiss resets it.
     */
    private val viewModel: WheelOfHintsViewModel by sharedViewModel()

    private val adUnitIdProvider: AdUnitIdProvider by inject()

    private val rewardedAds: RewardedAds by inject()

    /**
     * Overrides only the reward callback; the other ad events keep the adapter's behaviour.
     */
    private val adListener = object : RewardedAds.AdListenerAdapter() {

        override fun onUserEarnedReward(
            adUnitId: String,
            reward: RewardItem,
            extra: Any?
        ) {
            Log.d("echo", "adListener ${Thread.currentThread()}")
            // Rewards from any other ad unit are ignored, so only the extra-spin ad can grant a
            // spin here.
            if (adUnitId ==  // passing event with EventBus, interested only when id == adUnitIdProvider.extraSpinAdUnitId
                        adUnitIdProvider.extraSpinAdUnitId
                ) {
                // Posts the event first, then moves the view model on, which should lead to
                // NEXT_SPINNING in the observer.
                EventBus.getDefault().post(ShowAdForExtraSpin())
                viewModel.onReceivedNextSpin()
            }
        }
    }

    companion object {

        /**
         * The request code is stored in the arguments under KEY_REQUEST_CODE.
         */
        fun newInstance(requestCode: Int): CrazyWheelDialogFragment {
            return CrazyWheelDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_REQUEST_CODE, requestCode)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext(), R.style.Light_Dialog)
        val layoutInflater: LayoutInflater = LayoutInflater.from(requireContext())

        binding = DataBindingUtil.inflate<DialogFragmentWheelOfHintsBinding>(
            layoutInflater,
            R.layout.dialog_fragment_wheel_of_hints,
            null,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Positions divisible by 6 get span 1 and every other position gets 2; both the even and
        // odd branches return 2. With 12 slices, positions 0 and 6 take 1 each and the other ten
        // take 2, for a total of 22.
        binding.rouletteWheel.spanSizeLookup = object : RouletteWheelView.SpanSizeLookup {
            override fun getSpanSize(position: Int): Int {
                return if (position % 6 == 0) {
                    1
                } else if (position % 2 == 0) {
                    2
                } else {
                    2
                }
            }
        }

        // Uses the same pattern as the span and text lookups: 0 and 6 get colorSecondary, the
        // other even positions colorPrimary, and the odd ones grey_800.
        binding.rouletteWheel.colorLookup = object : RouletteWheelView.ColorLookup {
            override fun getColor(position: Int): Int {
                return if (position % 6 == 0) {
                    this@CrazyWheelDialogFragment.getColor(R.color.colorSecondary)
                } else if (position % 2 == 0) {
                    this@CrazyWheelDialogFragment.getColor(R.color.colorPrimary)
                } else {
                    this@CrazyWheelDialogFragment.getColor(R.color.grey_800)
                }
            }
        }

        // Labels follow the colours: 0 and 6 read "3", 2, 4, 8 and 10 read "2", and odd positions
        // read "1".
        binding.rouletteWheel.textLookup = object : RouletteWheelView.TextLookup {
            override fun getText(position: Int): String {
                return if (position % 6 == 0) {
                    "3"
                } else if (position % 2 == 0) {
                    "2"
                } else {
                    "1"
                }
            }
        }
        // Twelve slices make the position % 6 pattern repeat exactly twice around the wheel.
        binding.rouletteWheel.sliceCount = 12

        builder.setView(binding.root)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // scaleX runs 1 → 1.025 → 1 while scaleY runs 1.025 → 1 → 1.025, so the two axes pulse in
        // opposite phase.
        val scaleX = ObjectAnimator.ofFloat(binding.button, "scaleX", 1f, 1.025f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        val scaleY = ObjectAnimator.ofFloat(binding.button, "scaleY", 1.025f, 1f, 1.025f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        buttonAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            interpolator = LinearInterpolator()
            // Each pulse cycle lasts 1000 ms and repeats with no end, which is why the set is kept
            // for cancelling.
            duration = 1000
            start()
        }

        // Runs after binding is assigned, because every observer writes to binding views.
        observeViewModel()

        val dialog = builder.create().apply {
            val drawable = requireContext().getDrawable(
                R.drawable.rect_corners_8dp,
                R.color.amber_50
            )
            window?.setBackgroundDrawable(drawable)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // it is the amount the wheel landed on. An amount of exactly 1 picks the singular toast
        // string; any other value fills the plural string. The bundle key is the text of
        // R.string.amount, not a constant.
        binding.rouletteWheel.onStopSpinning = {
            viewModel.onStopSpinning(it)
            val prizeToastMessage =
                if (it == 1) getString(R.string.prize_toast_count_one)
                else getString(R.string.prize_toast_count_many, it.toString())
            EventBus.getDefault().post(
                ShowToast(prizeToastMessage, Toast.LENGTH_LONG)
            )
            fragmentActionCallback.onActionPerform(
                this,
                R.id.action_claim_prize,
                bundleOf((getString(R.string.amount)) to it)
            )
            EventBus.getDefault().post(RequestUpdatePossibleElementsList())
        }
        // Registered here and unregistered in onStop, so a reward that arrives while the fragment
        // is stopped does not reach this listener.
        rewardedAds.registerAdListener(adListener)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the callback keeps a wheel that stops while the fragment is stopped from
        // posting events or calling the action callback.
        binding.rouletteWheel.onStopSpinning = null
        rewardedAds.unregisterAdListener(adListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is activity-scoped, so without this reset the next dialog would start
        // from the previous state.
        viewModel.reset()
        // The button's endless pulse ends with the dialog, dismissed or recreated.
        buttonAnimator?.cancel()
    }

    private fun observeViewModel() {

        // Each state fully sets up the button, its click action and the wheel's dim flag, so the
        // UI follows the view model rather than earlier clicks.
        viewModel.state.observe(this) {
            when (it) {

                // The stop button only asks the view model to decelerate; the wheel slows down
                // when DECELERATION comes back through this observer.
                State.SPINNING -> {

                    binding.message.setText(R.string.wheel_of_hints_message)

                    binding.button.setText(R.string.stop)
                    binding.button.setOnClickListener {
                        viewModel.decelerateSpinning()
                    }

                    binding.rouletteWheel.spin()
                }

                State.DECELERATION -> {

                    // Removes the click listener, so taps during deceleration do nothing.
                    binding.button.setOnClickListener(null)
                    binding.rouletteWheel.dim = false
                    binding.rouletteWheel.decelerateSpinning()
                }

                State.GET_NEXT_SPIN -> {

                    binding.message.setText(R.string.wheel_of_hints_message_2)

                    binding.button.setText(R.string.wheel_of_hints_button_text_2)
                    binding.rouletteWheel.dim = true
                    // If no ad is loaded, the tap does nothing; the granted spin comes back later
                    // through adListener.
                    binding.button.setOnClickListener {
                        val adUnitId = adUnitIdProvider.extraSpinAdUnitId
                        if (rewardedAds.isLoaded(adUnitId = adUnitId))
                            rewardedAds.showAd(requireActivity(), adUnitId)
                    }
                }

                // Same as SPINNING, but also clears the dim that GET_NEXT_SPIN set.
                State.NEXT_SPINNING -> {

                    binding.message.setText(R.string.wheel_of_hints_message)

                    binding.button.setText(R.string.stop)
                    binding.rouletteWheel.dim = false
                    binding.button.setOnClickListener {
                        viewModel.decelerateSpinning()
                    }

                    binding.rouletteWheel.spin()
                }

                State.NEXT_DECELERATION -> {

                    binding.rouletteWheel.dim = false
                    binding.rouletteWheel.decelerateSpinning()
                }

                State.CLAIM_PRIZE -> {

                    binding.message.setText(R.string.wheel_of_hints_message_3)

                    binding.button.setText(R.string.wheel_of_hints_button_text_3)
                    binding.rouletteWheel.dim = true
                    // At this stage the button only closes the dialog, which triggers onDismiss.
                    binding.button.setOnClickListener {
                        dismiss()
                    }
                }
                else -> Unit
            }
        }

        // Only counts of 1 or more update the text; zero or negative values leave whatever was
        // shown before. Both branches do the same thing.
        viewModel.prizeCount.observe(this) {
            when {
                it == 1 -> {
                    binding.prizeCount.text = it.toString()
                }
                it > 1 -> {
                    binding.prizeCount.text = it.toString()
                }
            }
        }
    }

    /**
     * Resolves colours through ContextCompat, so it needs the fragment to be attached, which
     * requireContext checks.
     */
    private fun getColor(@ColorRes colorResourceId: Int): Int {
        return ContextCompat.getColor(requireContext(), colorResourceId)
    }
}
