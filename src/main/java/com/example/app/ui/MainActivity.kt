/*
 * Hosts the app's single screen. On creation it refreshes status effects, configures the ad SDK,
 * inflates the layout, places the splash fragment, preloads two rewarded ads, schedules
 * notifications and installs the toast container. While started, it is subscribed to the event
 * bus, and its subscribers turn request events into dialogs, inventory refreshes, a progress reset
 * or analytics logs. Fragment and dialog callbacks go either to the inventory view model or,
 * through FragmentUtils.rVisit on the support fragment manager, to fragments implementing the
 * matching interface. Rating prompts are rescheduled through the task scheduler, which is saved
 * after each change.
 */
package com.example.app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.preference.PreferenceManager
import com.example.app.R
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.RewardedAds
import com.example.app.analitycs.AnalyticsCenter
import com.example.app.analitycs.EventReceiver
import com.example.app.billings.BillingViewModel
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.databinding.ActivityMainBinding
import com.example.app.eventbus.LaunchedByClickingNotification
import com.example.app.eventbus.NotifyInventoryChanged
import com.example.app.eventbus.OnDiscoveredElementsListChanged
import com.example.app.eventbus.OnUserInteraction
import com.example.app.eventbus.RequestOpenShop
import com.example.app.eventbus.RequestResetProgress
import com.example.app.eventbus.RequestShowCongratulationDialog
import com.example.app.eventbus.RequestShowElementInfoDialog
import com.example.app.eventbus.RequestShowPossibleElementsDialog
import com.example.app.eventbus.RequestShowRatingDialog
import com.example.app.eventbus.ResetProgress
import com.example.app.eventbus.ShowToast
import com.example.app.notification.AlarmManagerSystem
import com.example.app.persistence.StatusEffect
import com.example.app.persistence.TaskScheduler
import com.example.app.persistence.UsageCounter
import com.example.app.ui.base.BaseActivity
import com.example.app.ui.base.FragmentActionCallback
import com.example.app.ui.base.dialog.DialogFragmentCallback
import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.common.messager.ToastCreator
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.dialogs.ElementInfoDialog
import com.example.app.ui.dialogs.congratulation.CongratulationDialog
import com.example.app.ui.dialogs.crazywheel.CrazyWheelDialogFragment
import com.example.app.ui.game.GameInterractor
import com.example.app.ui.possiblelements.PossibleElementsDialogFragment
import com.example.app.ui.settings.SettingsViewModel
import com.example.app.ui.shop.ShopDialogFragment
import com.example.app.ui.splash.SplashFragment
import com.example.app.ui.views.ratingview.RatingView
import com.example.app.ui.views.ratingview.RatingViewImpl
import com.example.app.utility.CommonAlertDialogsFactory
import com.example.app.utility.FragmentUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Базовая активити проекта.
 *
 * Является Host активити для [SplashFragment].
 */
class MainActivity : BaseActivity(), FragmentActionCallback, DialogFragmentCallback {

    companion object {

        private const val TAG = "MainActivity"

    }

    /**
     * Assigned by setContentView in onCreate. Because it is lateinit, any read before that throws.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Koin's viewModel and inject delegates are lazy, so each dependency is resolved on its first
     * access rather than at construction.
     */
    private val viewModel by viewModel<MainActivityViewModel>()
    private val settingsViewModel by viewModel<SettingsViewModel>()
    private val billingViewModel by viewModel<BillingViewModel>()
    private val inventoryViewModel by viewModel<InventoryViewModel>()
    private val statsEffect by inject<StatusEffect>()
    private val alarmManagerSystem by inject<AlarmManagerSystem>()
    /**
     * Internal rather than private, so code elsewhere in the module can reach the messenger and
     * the task scheduler through this activity.
     */
    internal val messenger by inject<Messenger>()
    private val usageCounter by inject<UsageCounter>()

    private val discoveredElementRepository by inject<DiscoveredElementRepository>()

    internal val taskScheduler by inject<TaskScheduler>()
    private val adUnitIdProvider by inject<AdUnitIdProvider>()

    // initialising rewarded ads for the game
    private val rewardedAds by inject<RewardedAds>()
    private val toastCreator: ToastCreator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The observer is added first, so it follows this activity's lifecycle from the start.
        lifecycle.addObserver(EventReceiver())

        // Update comes before save, so the stored state holds the refreshed values.
        statsEffect.update()
        statsEffect.save()

        MobileAds.initialize(this)

        // registering test devices for ad requests
        val devices = listOf(
            "AA9C82A1ACB836CBE9CA7DCB0FE26F9F",
            "897110F9F4EC10CDF7BD4937066B69D9",
            "1C9139CE767DA277C0D21E7B4CC84509",
            "0DE64B5B6ABAA5463E823290AACC827C",
            "0F644ECAED3453808FEC88D07389E2DA",
            "D154B52FE754B5434B23AF4743628AD2",
            "084B74C563206017BA5AC1D7D922CE1D",
            "292CA15E54DEC98E389840CEDBF47756"
        )
        // Ad requests from the listed devices are treated as test requests. The configuration is
        // applied before either loadAd call below, so those loads already use it.
        val config = RequestConfiguration.Builder()
            .setTestDeviceIds(devices)
            .build()
        MobileAds.setRequestConfiguration(config)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // With readAgain set to false, defaults from preferences_settings are written into the
        // "settings_preferences" file only once. Values the user has changed are therefore not
        // overwritten on later launches.
        PreferenceManager.setDefaultValues(
            this,
            "settings_preferences",
            MODE_PRIVATE,
            R.xml.preferences_settings,
            false
        )

        supportFragmentManager.apply {
            // After recreation, the fragment manager restores the fragment already in
            // main_content. The splash is added only when the container is empty, so a restored
            // screen is not replaced.
            if (findFragmentById(R.id.main_content) == null)
                beginTransaction().apply {
                    replace(
                        R.id.main_content,
                        SplashFragment.newInstance(),
                        SplashFragment::class.java.name
                    )
                    commit()
                }
        }

        // loading ad to be shown for unlocking an element
        rewardedAds.loadAd(adUnitIdProvider.unlockElementAdUnitId)

        // loading ad to be shown if the player wants  to use the wheel again
        rewardedAds.loadAd(adUnitIdProvider.extraSpinAdUnitId)

        // scheduling notifications
        if (!alarmManagerSystem.isWorking()) {
            // The guard skips scheduling when the alarm system already reports that it is working.
            alarmManagerSystem.scheduleNotificationPublisher()
        }

        // updating the number of times we launched the app
        viewModel.updateLaunchCount()

        // notifying that the app was launched from a notification
        if (intent.extras != null) {
            // getBoolean returns false when the key is absent, so only an explicit true posts the
            // event.
            if (intent.extras?.getBoolean("fromNotification") == true) {
                // The EventReceiver registers on ON_CREATE, which comes after onCreate returns.
                lifecycleScope.launch { withCreated { EventBus.getDefault().post(LaunchedByClickingNotification()) } }
            }
        }

        settingsViewModel.updateConsentStatus(this)
        // forces the billing view model to be created
        billingViewModel.toString()

        // The params centre each toast horizontally. A vertical bias of 0.875 places it seven
        // eighths of the way down the free vertical space, near the bottom.
        toastCreator.installIn(binding.toastContainer, lifecycleScope, object :
                ToastCreator.LayoutParamsProvider {

            override fun provideLayoutParams(): ViewGroup.LayoutParams {
                return ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    verticalBias = 0.875f
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        })
    }

    override fun onStart() {

        super.onStart()

        // Registration is paired with onStop, so events posted while the activity is stopped never
        // reach these subscribers. EventBus rejects a second registration of the same subscriber,
        // and the pairing avoids that.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {

        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {

        // When the back stack has entries, the default handling pops one. On the root screen, a
        // confirmation dialog appears instead, and only its OK button calls the default handling
        // that closes the activity.
        if (activityAdapter.backStackPressedManager.backStackEntryCount > 0)
            super.onBackPressed()
        else {
            val closeAppDialog = AlertDialog.Builder(this, R.style.Light_Dialog)
                .setTitle(getString(R.string.close_app_title))
                .setMessage(getString(R.string.close_app_message))
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    super.onBackPressed()
                }
                .create()
            // The dialog window gets the rounded-corner drawable tinted white.
            val background = getDrawable(this, R.drawable.rect_corners_8dp, R.color.white)
            closeAppDialog.window?.setBackgroundDrawable(background)
            closeAppDialog.show()
        }
    }

    override fun onUserInteraction() {

        super.onUserInteraction()

        viewModel.onUserInteraction()
        EventBus.getDefault().post(OnUserInteraction())
    }

    override fun onActionPerform(fragment: Fragment, action: Int, data: Bundle?) {

        // For a claimed wheel prize, the amount is read under the key string R.string.amount. With
        // no data, or no such key, a count of 0 is added to item_research.
        if (fragment is CrazyWheelDialogFragment) {
            if (action == R.id.action_claim_prize) {
                val count = data?.getInt(getString(R.string.amount)) ?: 0
                inventoryViewModel.add(R.id.item_research, count)
            }
        }

        val fragmentUtils = FragmentUtils()
        // This check runs for every fragment, the wheel included. The menu click is forwarded to
        // each visited fragment that implements GameInterractor.
        if (action == R.id.game_action) {
            fragmentUtils.rVisit(supportFragmentManager) { visited ->
                if (visited is GameInterractor) {
                    visited.onMenuButtonClicked()
                }
            }
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {

        // The activity keeps no dialog results itself. It relays each result to the visited
        // fragments that implement DialogFragmentCallback.
        FragmentUtils().rVisit(supportFragmentManager) { fragment ->
            if (fragment is DialogFragmentCallback) {
                fragment.onDialogResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Without a thread mode, EventBus uses POSTING, so this handler runs on whichever thread
     * posted the event. The toast handler below is the only one forced to MAIN.
     */
    @Subscribe
    fun onEvent(event: RequestOpenShop) {

        ShopDialogFragment.newInstance()
            .show(supportFragmentManager, ShopDialogFragment::class.java.name)
    }

    @Subscribe
    fun onEvent(event: RequestShowElementInfoDialog) {
        ElementInfoDialog.newInstance(-1, event.elementId)
            .show(supportFragmentManager, ElementInfoDialog::class.java.name)
    }

    @Subscribe
    fun onEvent(event: RequestShowCongratulationDialog) {
        CongratulationDialog.newInstance()
            .show(supportFragmentManager, CongratulationDialog::class.java.name)
    }

    @Subscribe
    fun onEvent(event: RequestShowPossibleElementsDialog) {
        PossibleElementsDialogFragment.newInstance()
            .show(supportFragmentManager, PossibleElementsDialogFragment::class.java.name)
    }

    @Subscribe
    fun onEvent(event: RequestShowRatingDialog) {

        showRatingDialog()
    }

    @Subscribe
    fun onEvent(event: NotifyInventoryChanged) {

        inventoryViewModel.notifyDataSetChanged()
    }

    @Subscribe
    fun onEvent(event: RequestResetProgress) {

        // The three steps run only after the user confirms. The view model resets, ResetProgress
        // is posted, and a new MainActivity is started.
        CommonAlertDialogsFactory(this)
            .createResetProgressConfirmationDialog {
                viewModel.resetProgress()
                // Subscribers get ResetProgress before the activity is relaunched.
                EventBus.getDefault().post(ResetProgress())

                // CLEAR_TOP removes activities above an existing MainActivity in the task. The
                // restart therefore does not return to screens opened before the reset.
                Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    startActivity(it)
                }
            }
            .show()
    }

    @Subscribe
    fun onEvent(event: OnDiscoveredElementsListChanged) {

        viewModel.checkWinningCondition()

        // progress is reported in steps of 25 discovered elements
        val num = (discoveredElementRepository.getDiscoveredElementsIds().size / 25 * 25).toString()
        val key = "discoveryStep_$num"
        // The event is logged only when the stored count for this step's key is not 1. The key is
        // then used and saved, so the counter persists across launches.
        if (usageCounter.getUsageCount(key) != 1) {
            get<AnalyticsCenter>().logEvent("discovering_progress", bundleOf("count" to num))
            usageCounter.use(key)
            usageCounter.save()
        }

    }

    /**
     * MAIN delivery keeps the messenger's UI call on the main thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowToast) {

        messenger.showMessage(event.message, event.duration)
    }

    /**
     * Every way the sheet closes reschedules the rating task. Rating pushes the next prompt 56
     * days away, a missing store app or a cancel pushes it 28 days, and each change is saved
     * immediately.
     */
    private fun showRatingDialog() {

        val bottomSheetDialog = BottomSheetDialog(this)

        val inflater = LayoutInflater.from(this)
        val rateTheAppDialogView: RatingView = RatingViewImpl(inflater, null)
        rateTheAppDialogView.registerListener(object : RatingView.Listener {

            override fun onRateButtonClicked() {

                bottomSheetDialog.dismiss()

                // The market scheme is opened by an installed store app. When no app handles it,
                // startActivity throws ActivityNotFoundException, which the catch below handles.
                val uri = Uri.parse("market://details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(goToMarket)
                    // Times are absolute epoch milliseconds: now plus 56 days, that is 56 ×
                    // 86,400,000 = 4,838,400,000 ms.
                    taskScheduler.schedule(
                        R.id.show_rating_dialog,
                        Date().time + TimeUnit.DAYS.toMillis(56)
                    )
                    taskScheduler.save()
                } catch (e: ActivityNotFoundException) {
                    messenger.showMessage("unable to find market app", Toast.LENGTH_LONG)
                    // The shorter delay of 28 days, 2,419,200,000 ms, applies when the store could
                    // not be opened.
                    taskScheduler.schedule(
                        R.id.show_rating_dialog,
                        Date().time + TimeUnit.DAYS.toMillis(28)
                    )
                    taskScheduler.save()
                }
            }
        })
        bottomSheetDialog.setContentView(rateTheAppDialogView.rootView)
        // The cancel listener fires on back or an outside touch. The explicit dismiss after rating
        // does not cancel, so that path schedules only its own 56-day delay.
        bottomSheetDialog.setOnCancelListener {
            taskScheduler.schedule(
                R.id.show_rating_dialog,
                Date().time + TimeUnit.DAYS.toMillis(28)
            )
            taskScheduler.save()
        }
        bottomSheetDialog.show()
    }

    /**
     * mutate gives this drawable its own state, so the tint does not spread to other drawables
     * loaded from the same resource. The !! throws if the resource cannot be loaded.
     */
    private fun getDrawable(context: Context, drawableResourceId: Int, colorResourceId: Int): Drawable {

        var drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
        drawable = drawable.mutate()
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResourceId))
        return drawable
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so callers
     * must pass a valid colour such as "#FFFFFF".
     */
    private fun getDrawable(context: Context, drawableResourceId: Int, colorString: String): Drawable {

        var drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
        drawable = drawable.mutate()
        DrawableCompat.setTint(drawable, Color.parseColor(colorString))
        return drawable
    }
}
