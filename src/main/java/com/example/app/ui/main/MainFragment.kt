/*
 * Runs the main screen, a drawer holding a navigation menu, a banner slot and a child game
 * fragment, and serves as both the menu's listener and the game's interactor. onCreateView builds
 * these views and must run before onViewCreated. onViewCreated adds the game fragment once, asks
 * for ad consent when its status is unknown, starts flows that load and show the banner, and
 * requests the notification permission. Between onStart and onStop the fragment is registered with
 * the default EventBus and with the menu, so menu clicks and drawer lock events reach it only
 * while it is started. Most menu actions open dialogs on the parent fragment manager, start
 * outside intents or post EventBus requests for other subscribers.
 */
package com.example.app.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.app.R
import com.example.app.ads.AdUnitIdProvider
import com.example.app.analitycs.AnalyticsCenter
import com.example.app.billings.FeaturesAvailability
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.databinding.FragmentMainBinding
import com.example.app.eventbus.DrawerOpened
import com.example.app.eventbus.LockDrawerLayoutEvent
import com.example.app.eventbus.RequestOpenShop
import com.example.app.eventbus.RequestShowRatingDialog
import com.example.app.eventbus.RequestUpdatePossibleElementsList
import com.example.app.eventbus.ShowToast
import com.example.app.ui.base.BaseFragment
import com.example.app.ui.common.banner.BannerView
import com.example.app.ui.common.banner.impl.GoogleBannerViewImpl
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.encyclopedia.EncyclopediaDialogFragment
import com.example.app.ui.game.GameFragment
import com.example.app.ui.game.GameInterractor
import com.example.app.ui.settings.SettingsFragment
import com.example.app.ui.settings.SettingsViewModel
import com.example.app.ui.views.navigationview.NavigationView
import com.example.app.ui.views.navigationview.NavigationViewImpl
import com.example.app.utility.CommonAlertDialogsFactory
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment(), NavigationView.Listener, GameInterractor {
    companion object {
        private const val TAG = "MainFragment"
        fun newInstance() = MainFragment()
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    internal lateinit var bannerView: BannerView
    private lateinit var binding: FragmentMainBinding
    private lateinit var navigationView: NavigationView

    /**
     * This one is scoped to the fragment, while the two shared view models below come from the
     * host activity, so other fragments on the same activity see the same inventory and settings
     * state.
     */
    internal val viewModel: MainFragmentViewModel by viewModel()
    private val inventoryViewModel: InventoryViewModel by sharedViewModel()
    private val settingsViewModel: SettingsViewModel by sharedViewModel()

    private val analyticsCenter: AnalyticsCenter by inject()
    internal val featuresAvailability: FeaturesAvailability by inject()
    private val adUnitIdProvider: AdUnitIdProvider by inject()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)

        navigationView = NavigationViewImpl(inflater, binding.navigationViewContainer)
        binding.navigationViewContainer.addView(navigationView.rootView)

        // Each time the drawer finishes opening, a DrawerOpened event goes to every subscriber of
        // the default bus.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                EventBus.getDefault().post(DrawerOpened())
            }
        })

        // The banner is created here but not loaded; loading waits for the ad block flow in
        // onViewCreated.
        bannerView = GoogleBannerViewImpl(requireContext(), adUnitIdProvider)
        binding.bannerContainer.addView(bannerView.rootView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.apply {
            // After a configuration change the child manager restores the existing game fragment,
            // and this check keeps that restored instance instead of replacing it with a fresh
            // one.
            if (findFragmentById(R.id.game_container) == null) {
                beginTransaction().replace(
                    R.id.game_container, GameFragment.newInstance(), GameFragment::class.java.name
                ).commit()
            }
        }

        // Runs only while consent is undecided; ConsentForm::show is handed over as the callback
        // and load() is called on the result. Any exception from that chain becomes a toast, and
        // the rest of setup still runs.
        if (ConsentInformation.getInstance(requireContext()).consentStatus == ConsentStatus.UNKNOWN) {
            try {
                settingsViewModel.collectConsent(requireContext(), ConsentForm::show).load()
            } catch (e: Exception) {
                EventBus.getDefault().post(ShowToast("WARNING\nNo WebView installed."))
            }
        }

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on the next start, so loadAd can run again on every start while the flow reports no
        // ad block. A true value does not hide a banner here; visibility comes only from the flow
        // below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                featuresAvailability.hasAdBlock().collect {
                    if (!it) {
                        bannerView.loadAd()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bannerViewVisibility.collect {
                    // The emitted value is written straight to visibility, so it must be
                    // View.VISIBLE, View.INVISIBLE or View.GONE.
                    bannerView.rootView.visibility = it
                }
            }
        }

        // Uses the fragment's scope, not the view's. POST_NOTIFICATIONS is a runtime permission
        // only from Android 13 (TIRAMISU), so older versions skip the request.
        lifecycleScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsBuilder(android.Manifest.permission.POST_NOTIFICATIONS).build().sendSuspend()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus throws if the same object registers twice, so
        // the two calls must stay balanced.
        EventBus.getDefault().register(this)
        navigationView.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        navigationView.unregisterListener(this)
    }

    override fun onEncyclopediaButtonClicked() {
        EncyclopediaDialogFragment.newInstance(-1).show(parentFragmentManager, "encyclopedia")
    }

    override fun onGuideButtonClicked() {
        showGuide()
    }

    override fun onRateButtonClicked() {
        // Only posts a request; showing the dialog is left to whatever subscribes to
        // RequestShowRatingDialog.
        EventBus.getDefault().post(RequestShowRatingDialog())
    }

    override fun onInviteButtonClicked() {
        shareAppLink()
    }

    override fun onShopButtonClicked() {
        EventBus.getDefault().post(RequestOpenShop())
    }

    override fun onSettingsButtonClicked() {
        SettingsFragment.newInstance(-1).show(
            parentFragmentManager, SettingsFragment::class.java.name
        )
    }

    override fun onOtherAppsButtonClicked() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://search?q=pub:Example+Studio")
        })
    }

    override fun onContactButtonClicked() {
        // ACTION_SENDTO with a bare mailto: data limits the choice to email apps; recipient,
        // subject and a prefilled body travel as extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@studio.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Great Alchemy")
            putExtra(
                Intent.EXTRA_TEXT,
                "appId: com.example.alchemy\nversion: 4.3.0\n>>> Write your message below. <<<\n\n"
            )
        }

        // When no app can handle the intent the click does nothing, which avoids the
        // ActivityNotFoundException startActivity would throw.
        if (emailIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    override fun onDeveloperActionClicked() {
        // Each Item pairs a label with the action that runs when it is picked from the developer
        // menu.
        CommonAlertDialogsFactory(requireContext()).createDeveloperMenu(
            requireContext(), *arrayOf(
                CommonAlertDialogsFactory.Item("Unlock all elements") {
                    // Both repositories are fetched from the fragment's Koin scope at the moment
                    // the item is picked, not injected up front.
                    val repository = getKoinScope().get<ReactionsRepository>()
                    val discoveredReactions = getKoinScope().get<DiscoveredReactionRepository>()
                    // Every reaction id is marked discovered, saved once after the loop, and the
                    // activity is recreated so all screens reload the new state.
                    repository.findAll().let { reactions ->
                        for (i in reactions.indices) {
                            discoveredReactions.add(reactions[i].id)
                        }
                        discoveredReactions.save()
                        requireActivity().recreate()
                    }
                },
                CommonAlertDialogsFactory.Item("unlock almost all elements") {
                    // Example: with 100 reactions, indices 0 to 72 are added. With 27 or fewer the
                    // range is empty, so nothing is added but save and recreate still run.
                    val repository = getKoinScope().get<ReactionsRepository>()
                    val discoveredReactions = getKoinScope().get<DiscoveredReactionRepository>()
                    // Leaves the last 27 reactions undiscovered
                    repository.findAll().let { reactions ->
                        for (i in 0 until reactions.size - 27) {
                            discoveredReactions.add(reactions[i].id)
                        }
                        discoveredReactions.save()
                        requireActivity().recreate()
                    }
                },
                CommonAlertDialogsFactory.Item("Shop") { EventBus.getDefault().post(RequestOpenShop()) },
                CommonAlertDialogsFactory.Item("Refill ticket") {
                    // Adds one ticket through the activity-shared inventory, then posts a request
                    // so the element list refreshes.
                    inventoryViewModel.add(R.id.item_crazy_wheel_ticket, 1)
                    EventBus.getDefault().post(RequestUpdatePossibleElementsList())
                },
                CommonAlertDialogsFactory.Item("Push notification") {
                    // Repeats the notification permission request from onViewCreated on demand,
                    // under the same Android 13 check.
                    lifecycleScope.launch {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionsBuilder(android.Manifest.permission.POST_NOTIFICATIONS).build()
                                .sendSuspend()
                        }
                    }
                }
            )
        ).show()
    }

    override fun onAnyButtonClicked() {
        // Called for any menu button, so every open drawer closes after an action is chosen.
        binding.drawerLayout.closeDrawers()
    }

    override fun onMenuButtonClicked() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Delivered by the default bus only between onStart and onStop. lockMode goes straight to
     * DrawerLayout, so it must be one of its LOCK_MODE constants.
     */
    @Subscribe
    fun onEvent(event: LockDrawerLayoutEvent) {
        binding.drawerLayout.setDrawerLockMode(event.lockMode)
    }

    private fun showGuide() {
        // The analytics event is logged only from the sequence-complete listener, that is, when
        // the whole guide sequence finishes.
        PromptFactory(this).createGuide().apply {
            setSequenceCompleteListener {
                analyticsCenter.logEvent("tutorial_complete")
            }
        }.show()
    }

    private fun shareAppLink() {
        // Builds a plain-text share intent whose text is the store page for this app's package
        // name and opens it through a chooser titled with R.string.send_to.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "http://play.google.com/store/apps/details?id=" + requireContext().packageName
            )
            putExtra(Intent.EXTRA_SUBJECT, "Great Alchemy is amazing, try it!")
            type = "text/plain"

            startActivity(Intent.createChooser(this, resources.getText(R.string.send_to)))
        }
    }
}
