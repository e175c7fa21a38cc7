/*
 * Runs the splash screen: it mirrors the view model's LiveData onto the bound views, arms the play
 * button once remote config reports ready, and drops a signboard into place with an animation. A
 * true readiness value registers an ad-unlock frequency cap from remote config. It then attaches a
 * play handler that grants first-run or migration items, tops up a daily wheel ticket, and swaps
 * in MainFragment. The view model is initialized only after every observer is attached. A tap on
 * the signboard opens a store listing, with a message shown if nothing can handle it.
 */
package com.example.app.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.example.app.R
import com.example.app.configs.RemoteConfig
import com.example.app.databinding.FragmentSplashBinding
import com.example.app.eventbus.OnGreatAlchemy2SignboardClicked
import com.example.app.eventbus.PlayButtonClicked
import com.example.app.persistence.DailyResponseProvider
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.Inventory
import com.example.app.persistence.StatusEffect
import com.example.app.persistence.UsageCounter
import com.example.app.persistence.UserPreferences
import com.example.app.ui.base.BaseFragment
import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.game.GameFragment
import com.example.app.ui.main.MainFragment
import com.example.app.utility.extensions.setBackgroundTint

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    private val usageCounter: UsageCounter by inject()
    internal val dailyResponseProvider: DailyResponseProvider by inject()
    private val frequencyCapsManager: FrequencyCapsManager by inject()
    private val userPreferences: UserPreferences by inject()
    private val messenger: Messenger by inject()
    /**
     * Assigned in onCreateView; any access before then throws.
     */
    private lateinit var binding: FragmentSplashBinding
    private val viewModel: SplashFragmentViewModel by viewModel()
    internal val inventoryViewModel: InventoryViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingIndicatorVisibility
            .observe(viewLifecycleOwner) { binding.loadingIndicator.visibility = it }
        viewModel.versionNameLabelText.observe(viewLifecycleOwner) { binding.versionNameLabel.text = it }
        viewModel.playButtonBackgroundTint
            .observe(viewLifecycleOwner) { binding.playButton.setBackgroundTint(it) }
        viewModel.playButtonEnabled.observe(viewLifecycleOwner) { binding.playButton.isEnabled = it }
        // Only a true value arms the button, so null or false leaves it without a listener. A
        // later true emission runs this block again and replaces the listener.
        viewModel.isRemoteConfigReady().observe(viewLifecycleOwner) { isRemoteConfigReady ->
            if (isRemoteConfigReady == true) {
                bindRemoteConfig()

                binding.lifecycleOwner = viewLifecycleOwner

                binding.playButton.setOnClickListener {
                    EventBus.getDefault().post(PlayButtonClicked())
                    // The returned count picks the branch. A count of 1 gives a new user 3
                    // research items and sets the migration flag, so the reset branch below can
                    // never run for them.
                    val playButtonClickedCount = usageCounter.use(R.id.play_button_clicked)
                    if (playButtonClickedCount == 1) { // First click
                        usageCounter.save()
                        inventoryViewModel.add(R.id.item_research, 3)
                        statusEffect.use(R.id.asleep_show_rating_dialog)
                        statusEffect.save()
                        userPreferences.migrationTo_3_0_0_done = true
                    } else if (!userPreferences.migrationTo_3_0_0_done) {
                        inventoryViewModel.clear(R.id.item_research)
                        inventoryViewModel.clear(R.id.item_crazy_wheel_ticket)
                        inventoryViewModel.add(R.id.item_research, 3)
                        inventoryViewModel.add(R.id.item_crazy_wheel_ticket, 1)
                        userPreferences.migrationTo_3_0_0_done = true
                    }

                    // The ticket is granted only when the held amount is below 1. With 0 held, 1
                    // is added and the provider is saved; with 1 held, nothing is added and
                    // nothing is saved.
                    dailyResponseProvider.request(R.id.item_crazy_wheel_ticket) {
                        if (inventory.getCapacity(R.id.item_crazy_wheel_ticket) < 1) {
                            inventoryViewModel.add(R.id.item_crazy_wheel_ticket, 1)
                            dailyResponseProvider.save()
                        }
                    }
                    navigateToMainFragment()
                }
            }
        }
        viewModel.initialize()
        viewModel.logFirebaseInstanceId()

        // Opens the store listing through the market: scheme rather than a web link.
        binding.alchemy2Signboard.setOnClickListener {
            EventBus.getDefault().post(OnGreatAlchemy2SignboardClicked())
            val uri = Uri.parse("market://details?id=com.example.greatalchemy2")
            val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarketIntent)
            } catch (e: ActivityNotFoundException) {
                messenger.showMessage("unable to find market app", Toast.LENGTH_LONG)
            }
        }

        // Deferred until after layout so the signboard height is measured. Run any sooner, the
        // height would be 0 and the ropes would not start offscreen.
        binding.alchemy2Signboard.post {
            // Setting y shifts translationY, so animating translationY back to 0 returns each view
            // to its layout spot. For a 200 px signboard the ropes start at -240 and -200.
            binding.leftRope.y = -1.2f * binding.alchemy2Signboard.height
            binding.rightRope.y = -1.0f * binding.alchemy2Signboard.height
            binding.alchemy2Signboard.y = 0f
            binding.alchemy2Signboard.rotation = 10f

            // 400 ms, so both ropes settle well before the signboard's 1000 ms bounce ends.
            val duration = (1000 * 0.4f).toLong()
            binding.leftRope.animate()
                .translationY(0f)
                .setDuration(duration)
                .start()

            binding.rightRope.animate()
                .translationY(0f)
                .setDuration(duration)
                .start()

            binding.alchemy2Signboard.animate()
                .translationY(0f)
                .rotation(0f)
                .setDuration(1000)
                .setInterpolator(BounceInterpolator())
                .start()
        }
    }

    private fun bindRemoteConfig() {
        // The limit is read as a Long and narrowed to Int. A value of 5 allows 5 claims per
        // 86,400,000 ms window.
        val unlockElementByWatchingAdLimit: Long = remoteConfig.getLong("unlock_element_by_watching_ad_limit")
        val frequencyCap = FrequencyCapsManager.FrequencyCap(
            unlockElementByWatchingAdLimit.toInt(),
            TimeUnit.DAYS.toMillis(1)
        )
        frequencyCapsManager.addFrequencyCap(R.id.claim_element_for_watching_ad, frequencyCap)
    }

    private fun navigateToMainFragment() {
        // Leaves the container alone when a GameFragment occupies it, so an active game is not
        // replaced.
        if (parentFragmentManager.findFragmentById(R.id.main_content) !is GameFragment) {
            parentFragmentManager.beginTransaction()
                .replace(R.id.main_content, MainFragment.newInstance(), MainFragment::class.java.name)
                .commit()
        }
    }

    private val remoteConfig: RemoteConfig by inject()

    internal val inventory: Inventory by inject()

    private val statusEffect: StatusEffect by inject()

    companion object {
        private const val TAG = "SplashFragment"

        // Attaches an empty arguments bundle, so arguments is not null.
        fun newInstance(): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
