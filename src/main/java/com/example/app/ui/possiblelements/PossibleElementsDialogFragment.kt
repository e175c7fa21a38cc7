/*
 * Shows a full-screen dialog that lists elements the player could unlock, along with wheel,
 * promotion and info headers, and turns taps on them into spending a research point, watching a
 * rewarded ad or using a wheel ticket. The list comes from the shared view model's items LiveData
 * and is drawn by a list view that reports taps back through the Listener this fragment
 * implements. Inventory counts and ticket state come from a second shared view model. This
 * fragment joins the default EventBus from onStart to onStop, together with the list listener and
 * the ad listener, so events and rewards that arrive while it is stopped are not handled here.
 * Both unlock paths end in disburseReward followed by a posted refresh request.
 */
package com.example.app.ui.possiblelements

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.example.app.R
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.RewardedAds
import com.example.app.commons.IntentFactory
import com.example.app.data.models.Element
import com.example.app.databinding.DialogFragmentPossibleElementsBinding
import com.example.app.eventbus.ConsumeAdForUnlockElement
import com.example.app.eventbus.OnDiscoveredElementsListChanged
import com.example.app.eventbus.RequestOpenShop
import com.example.app.eventbus.RequestResetProgress
import com.example.app.eventbus.RequestShowAdForUnlockElement
import com.example.app.eventbus.RequestUpdatePossibleElementsList
import com.example.app.eventbus.ShowAdForUnlockElement
import com.example.app.eventbus.ShowAdForUnlockElementRefused
import com.example.app.eventbus.ShowCrazyWheelDialog
import com.example.app.eventbus.ShowToast
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.Inventory
import com.example.app.persistence.UserPreferences
import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.dialogs.AlertDialogFactory
import com.example.app.ui.dialogs.crazywheel.CrazyWheelDialogFragment
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.ui.views.possibleelementslistview.PossibleElementsListView
import com.example.app.ui.views.possibleelementslistview.impl.PossibleElementsListImpl
import com.example.app.utility.CommonAlertDialogsFactory
import com.example.app.utility.CustomTypefaceSpan
import com.example.app.utility.resources.Values
import com.google.android.gms.ads.rewarded.RewardItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PossibleElementsDialogFragment : DialogFragment(), PossibleElementsListView.Listener {

    /**
     * Both view models are scoped to the host activity rather than this dialog, so their state is
     * shared with other screens of that activity and outlives this fragment.
     */
    private val viewModel by sharedViewModel<PossibleElementsViewModel>(owner = { requireActivity() })
    private val inventoryViewModel by sharedViewModel<InventoryViewModel>(owner = { requireActivity() })
    private val frequencyCapsManager by inject<FrequencyCapsManager>()
    private val inventory by inject<Inventory>()
    private val intentFactory by inject<IntentFactory>()
    private val messenger by inject<Messenger>()
    private val values by inject<Values>()
    private val adUnitIdProvider by inject<AdUnitIdProvider>()
    private val rewardedAds by inject<RewardedAds>()

    /**
     * Assigned in onCreateView; the toolbar setup, observers and lifecycle callbacks all read
     * these fields after that point.
     */
    private lateinit var bindings: DialogFragmentPossibleElementsBinding
    private lateinit var possibleElementsList: PossibleElementsListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkTheme_ActivityAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_possible_elements, container, false)

        // Must run after bindings is assigned, because it configures bindings.toolbar.
        initializeToolbar()
        // The list view is built against the container and then attached to it; its click listener
        // is registered only later, in onStart.
        possibleElementsList = PossibleElementsListImpl(inflater, bindings.elementListContainer)
        bindings.elementListContainer.addView(possibleElementsList.rootView)

        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a null list
        // is ignored and leaves the last bound items on screen.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                possibleElementsList.bind(items)
                if (items.none { it is Item.ElementItem }) {
                    // With no element left to unlock, the toolbar menu swaps to the help menu and
                    // the click listener is replaced, so reset-progress becomes the only handled action.
                    initializeActionMenu()
                }
            }
        }

        inventoryViewModel.amountOfResearch.observe(viewLifecycleOwner) { amount ->
            bindings.amountOfResearch.text = amount.toString()
        }

        inventoryViewModel.amountOfTickets.observe(viewLifecycleOwner) { amount ->
            bindings.amountOfTickets.text = amount.toString()
        }

        // Only the change itself matters: each emission reloads the list, whose wheel header
        // carries the hasTicket flag read in onCrazyWheelHeaderButtonClicked.
        inventoryViewModel.hasTicket().observe(viewLifecycleOwner) { hasTicket ->
            Log.d("echo", "has ticket changed")
            viewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()

        // Registration here is paired with unregistration in onStop, so the @Subscribe handlers
        // below run only while the dialog is started.
        EventBus.getDefault().register(this)
        possibleElementsList.registerListener(this)
        // Refreshing on every start makes the list reflect anything that changed while the dialog
        // was stopped.
        viewModel.refresh()
        rewardedAds.registerAdListener(adListener)
    }

    override fun onResume() {
        super.onResume()

        // The unlock ad is preloaded on resume because the ad click path only shows an ad that is
        // already loaded.
        val adUnitId = adUnitIdProvider.unlockElementAdUnitId
        if (!rewardedAds.isLoaded(adUnitId)) {
            rewardedAds.loadAd(adUnitId)
        }
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
        possibleElementsList.unregisterListener(this)
        rewardedAds.unregisterAdListener(adListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on any dismissal, including the toolbar back button, which calls dismiss().
        viewModel.userSeenNewElements()
    }

    /**
     * When a research point is in the inventory, the user confirms spending it; otherwise the
     * unlock is offered through a rewarded ad, subject to a frequency cap.
     */
    override fun onElementItemClicked(item: Item.ElementItem) {
        if (inventory.contains(R.id.item_research)) {
            createConfirmationPopupToUnlockPossibleElement(item)
                .show()
        } else {
            EventBus.getDefault()
                .post(RequestShowAdForUnlockElement())

            // The positive callback records the use with save() before showing the ad, and the ad
            // is shown only if it is already loaded.
            frequencyCapsManager.request(
                requestCode = R.id.claim_element_for_watching_ad,
                positiveCallback = {
                    frequencyCapsManager.save()
                    EventBus.getDefault()
                        .post(ShowAdForUnlockElement())

                    val adUnitId = adUnitIdProvider.unlockElementAdUnitId
                    if (rewardedAds.isLoaded(adUnitId)) {
                        // The clicked item is passed as the extra, and adListener casts it back to
                        // find which element to grant.
                        rewardedAds.showAd(requireActivity(), adUnitId, item)
                    }
                },

                negativeCallback = {
                    EventBus.getDefault()
                        .post(ShowAdForUnlockElementRefused())

                    EventBus.getDefault()
                        .post(
                            ShowToast(
                                message = getString(R.string.too_much_cheats),
                                duration = Toast.LENGTH_LONG
                            )
                        )
                }
            )
        }
    }

    /**
     * With a ticket, one ticket is consumed before the wheel opens; without one, the user is sent
     * to the shop instead.
     */
    override fun onCrazyWheelHeaderButtonClicked(item: Item.CrazyWheelHeader) {
        if (item.hasTicket) {
            inventoryViewModel.consume(R.id.item_crazy_wheel_ticket)
            EventBus.getDefault().post(ShowCrazyWheelDialog())
        } else {
            EventBus.getDefault().post(RequestOpenShop())
        }
    }

    override fun onInfoItemCloseButtonClicked(item: Item.InfoItem) {
        // Ids other than these two are ignored.
        when (item.id) {
            R.id.research_section_info -> viewModel.saveThatUserCloseExploreInfoSection()
            R.id.crazy_wheel_info -> viewModel.saveThatUserCloseCrazyWheelInfo()
        }
    }

    override fun onColorByNumberHeaderCloseButtonClicked() {
        viewModel.saveThatUserCloseColorByNumberHeader()
    }

    override fun onColorByNumberHeaderInstallButtonClicked(item: Item.ColorByNumberItem) {
        // Once the app is installed, one ticket is granted and the claimed flag is stored; the
        // refresh then rebuilds the header from that new state.
        if (item.isInstalled) {
            inventoryViewModel.add(R.id.item_crazy_wheel_ticket)

            val userPreferences: UserPreferences = getKoinScope().get()
            userPreferences.rewardForInstallingColorByNumberClaimed = true

            viewModel.refresh()
        } else {
            startActivity(intentFactory.createShowColorByNumberIntent())
        }
    }

    override fun onGreatAlchemy2InstallButtonClicked() {
        startActivity(intentFactory.createShowGreatAlchemy2Intent())
    }

    /**
     * Posted by both unlock paths in this fragment, and possibly by other senders.
     */
    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: RequestUpdatePossibleElementsList) {
        viewModel.refresh()
    }

    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ShowCrazyWheelDialog) {
        // Shown through parentFragmentManager, so the wheel dialog is a sibling of this dialog
        // rather than its child.
        CrazyWheelDialogFragment.newInstance(R.id.rc_crazy_wheel_dialog)
            .show(parentFragmentManager, CrazyWheelDialogFragment::class.java.name)
    }

    /**
     * Posted by adListener after an ad reward; this adds a toast alongside the message that
     * disburseReward already shows.
     */
    @Subscribe
    fun onEvent(event: ConsumeAdForUnlockElement) {
        EventBus.getDefault()
            .post(
                ShowToast(
                    message = getString(R.string.element_unlock_message, event.element.name),
                    duration = Toast.LENGTH_LONG
                )
            )
    }

    /**
     * Rewards for other ad units are ignored. The cast assumes the extra given to showAd was the
     * clicked ElementItem, as onElementItemClicked passes it.
     */
    private val adListener = object : RewardedAds.AdListenerAdapter() {
        override fun onUserEarnedReward(adUnitId: String, reward: RewardItem, extra: Any?) {
            if (adUnitId == adUnitIdProvider.unlockElementAdUnitId) {
                val item = extra as Item.ElementItem
                val clickedElement = item.element
                disburseReward(clickedElement)
                EventBus.getDefault().post(RequestUpdatePossibleElementsList())
                EventBus.getDefault().post(ConsumeAdForUnlockElement(item.element))
            }
        }
    }

    private fun initializeToolbar() {
        // The !! throws if the drawable cannot be loaded.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black_24dp)!!
        DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.white))

        bindings.toolbar.navigationIcon = icon
        bindings.toolbar.setNavigationOnClickListener { dismiss() }

        bindings.toolbar.inflateMenu(R.menu.menu_explore)
        // Only action_help is handled here; returning false leaves any other menu item unhandled.
        bindings.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_help) {
                CommonAlertDialogsFactory(requireContext())
                    .createExploreDeveloperNote()
                    .show()
                true
            } else {
                false
            }
        }
    }

    private fun initializeActionMenu() {
        // This can run on every items emission that has no ElementItem, so the menu is cleared
        // first to keep repeated inflates from adding duplicate entries.
        bindings.toolbar.menu.clear()
        bindings.toolbar.inflateMenu(R.menu.menu_help)
        bindings.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_reset_progress) {
                EventBus.getDefault().post(RequestResetProgress())
                true
            } else {
                false
            }
        }
    }

    /**
     * The element is marked owned first, then the discovered-elements list is told it changed, and
     * only then is the user notified.
     */
    private fun disburseReward(element: Element) {
        viewModel.markThisElementAsOwned(element.id)
        EventBus.getDefault().post(OnDiscoveredElementsListChanged())

        messenger.showMessage(
            getString(R.string.element_unlock_message, element.name),
            Toast.LENGTH_LONG
        )
    }

    /**
     * The element name is set in a bold font inside the formatted message. For example, if the
     * text is "Unlock Fire?" and the name is "Fire", then start = 7 and end = 11. indexOf finds
     * the first occurrence of the name, so the formatted text must contain it: a start of -1 would
     * make setSpan throw.
     */
    private fun createConfirmationPopupToUnlockPossibleElement(clickedItem: Item.ElementItem): AlertDialog {
        val alertDialogFactory = AlertDialogFactory()
        val context = requireContext()
        val font = ResourcesCompat.getFont(context, R.font.roboto_black)!!
        val elementName = clickedItem.element.name
        val message = SpannableString.valueOf(
            values.getString(R.string.confirmation_dialog_to_unlock_possible_element_message, arrayOf(elementName))
        )
        val start = message.indexOf(elementName)
        val end = start + elementName.length
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes the font, and
        // text inserted at the end does not.
        message.setSpan(CustomTypefaceSpan(font), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return alertDialogFactory.createConfirmationDialog(
            context = context,
            icon = R.drawable.ic_help_outline_black_24dp,
            title = values.getString(R.string.confirmation_dialog_to_unlock_possible_element_title),
            message = message,
            positiveButtonText = values.getString(android.R.string.ok),
            onPositiveButtonClicked = { useResearchPointAndUnlockElement(clickedItem) },
            negativeButtonText = values.getString(android.R.string.cancel)
        )
    }

    /**
     * The research point is consumed before the reward is given, and the list refresh is requested
     * last so it sees the element as owned.
     */
    private fun useResearchPointAndUnlockElement(clickedItem: Item.ElementItem) {
        inventoryViewModel.consume(R.id.item_research)

        disburseReward(clickedItem.element)

        EventBus.getDefault().post(RequestUpdatePossibleElementsList())
    }

    companion object {

        /**
         * Takes no arguments and puts nothing in a Bundle, so the fragment needs no saved
         * arguments to be recreated.
         */
        fun newInstance() = PossibleElementsDialogFragment()

    }

}
