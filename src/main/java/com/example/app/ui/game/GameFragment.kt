/*
 * Runs the game screen: a sliding panel whose content container holds the workspace of placed
 * items, and whose two overlay hosts hold the workspace overlay and the elements catalog. The
 * fragment registers itself with every sub-view and the EventBus in onStart and drops those
 * registrations in onStop. It passes their callbacks on to view models, settings and bus events.
 * View model state flows back into the views through LiveData observers set up once per view in
 * setupBindings. A drag reports whether the item overlaps the top or bottom bar. A collision
 * between two items looks up a reaction, records a new discovery, swaps the pair for the
 * reaction's products and may ask for the rating dialog.
 */
package com.example.app.ui.game

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.example.app.R
import com.example.app.analitycs.AnalyticsCenter
import com.example.app.billings.FeaturesAvailability
import com.example.app.data.Constants
import com.example.app.data.models.Element
import com.example.app.data.models.Reaction
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.data.repos.UndiscoveredAvailableRepository
import com.example.app.databinding.FragmentGameBinding
import com.example.app.eventbus.HintButtonClicked
import com.example.app.eventbus.LockDrawerLayoutEvent
import com.example.app.eventbus.OnDiscoveredElementsListChanged
import com.example.app.eventbus.RequestShowElementInfoDialog
import com.example.app.eventbus.RequestShowPossibleElementsDialog
import com.example.app.eventbus.RequestShowRatingDialog
import com.example.app.eventbus.ShowToast
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.StatusEffect
import com.example.app.persistence.TaskScheduler
import com.example.app.persistence.UsageCounter
import com.example.app.ui.MainActivityViewModel
import com.example.app.ui.base.BaseFragment
import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.possiblelements.PossibleElementsViewModel
import com.example.app.ui.settings.Settings
import com.example.app.ui.views.bottomtoolbar.BottomToolbar
import com.example.app.ui.views.bottomtoolbar.BottomToolbarImpl
import com.example.app.ui.views.elementscatalog.ElementsCatalogView
import com.example.app.ui.views.elementscatalog.ElementsCatalogViewImpl
import com.example.app.ui.views.toptoolbar.TopToolbarImpl
import com.example.app.ui.views.toptoolbar.TopToolbarView
import com.example.app.ui.views.workspace.WorkspaceView
import com.example.app.ui.views.workspace.impl.Item
import com.example.app.ui.views.workspace.impl.WorkspaceViewImpl
import com.example.app.ui.views.workspaceoverlay.WorkspaceOverlay
import com.example.app.ui.views.workspaceoverlay.WorkspaceOverlayImpl
import com.example.app.utility.CommonAlertDialogsFactory
import com.example.app.utility.CommonAnimatorFactory
import com.example.app.utility.extensions.clamp
import com.example.app.utility.extensions.getHitRect
import com.soldalio.backstackpressedmanager.api.OnBackPressedListener
import com.soldalio.trebuchetview.widget.ITrebuchetViewWithTwoContainers
import com.soldalio.trebuchetview.widget.TrebuchetViewWithTwoContainers

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2

/**
 * Implements all five listener interfaces, so this one instance is what onStart registers with the
 * panel, both toolbars, the workspace and the catalog.
 */
class GameFragment : BaseFragment(),
                     ITrebuchetViewWithTwoContainers.Listener,
                     WorkspaceView.Listener,
                     ElementsCatalogView.Listener,
                     BottomToolbar.Listener,
                     TopToolbarView.Listener {

    companion object {

        private const val CLOSE_DRAWER = "close drawer"
        /**
         * Used twice: as the key of the back-press listener stored in setupBindings, and as the
         * name pushed onto the back stack when the panel expands. Both uses must name the same
         * key.
         */
        private const val COLLAPSE_TREBUCHET = "collapse trebuchet"
        private const val TAG = "GameFragment"

        fun newInstance(): GameFragment = GameFragment()
    }

    //region DI
    private val viewModel: GameFragmentViewModel by viewModel()
    /**
     * Shared with the hosting activity; it supplies userAfk here and is also handed to the bottom
     * toolbar's own bindings.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private val elementsCatalogViewModel: ElementsCatalogViewModel by viewModel()
    private val workspaceViewModel: WorkspaceViewModel by viewModel()
    /**
     * Shared rather than fragment-scoped, so the refresh after a new discovery reaches whichever
     * screen shows possible elements.
     */
    private val possibleElementsViewModel: PossibleElementsViewModel by sharedViewModel()
    internal val featuresAvailability: FeaturesAvailability by inject()
    internal val frequencyCapsManager: FrequencyCapsManager by inject()
    private val usageCounter: UsageCounter by inject()
    private val settings: Settings by inject()
    internal val analyticsCenter: AnalyticsCenter by inject()
    private val messenger: Messenger by inject()
    private val animatorFactory: CommonAnimatorFactory by inject()
    private val taskScheduler: TaskScheduler by inject()
    private val statusEffect: StatusEffect by inject()
    //endregion

    private lateinit var bindings: FragmentGameBinding
    private lateinit var topToolbarView: TopToolbarView
    private lateinit var bottomToolbar: BottomToolbar
    private lateinit var trebuchetLayout: ITrebuchetViewWithTwoContainers
    private lateinit var workspaceOverlay: WorkspaceOverlay
    private lateinit var workspaceView: WorkspaceView
    private lateinit var elementsCatalogView: ElementsCatalogView
    /**
     * Written only by the flow collector in setupBindings while the view is at least STARTED, and
     * read by onHintButtonClicked. It stays false until the first emission, so until then hints
     * report only a count.
     */
    internal var hasUnlockedAdvancedHints: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In this case, the fragment displays UI that's associated with it
        // in a XML file. so inflate the layout.
        bindings = FragmentGameBinding.inflate(inflater, container, false)

        // The panel is built against bindings.root, but its root view is only added to that parent
        // at the end of onCreateView, after all containers are filled.
        trebuchetLayout = TrebuchetViewWithTwoContainers(inflater, bindings.root)

        val contentContainer = trebuchetLayout.contentContainer
        // The workspace takes a dependency resolved from the fragment's Koin scope plus the shared
        // animator factory, and becomes the panel's main content.
        workspaceView = WorkspaceViewImpl(inflater, container, getKoinScope().get(), animatorFactory)
        contentContainer.setView(workspaceView)

        // setup top toolbar
        topToolbarView = TopToolbarImpl(inflater, bindings.topToolbarContainer)
        // The top toolbar is inflated against its container and then added to it explicitly.
        bindings.topToolbarContainer.addView(topToolbarView.rootView)

        // setup bottom toolbar
        bottomToolbar = BottomToolbarImpl(inflater, null)

        // setup workspace overlay
        val firstHostOverlayContainer = trebuchetLayout.firstHostOverlayContainer
        // The bottom toolbar, created above with no parent, is passed into the overlay constructor
        // together with the first overlay host's root view.
        workspaceOverlay = WorkspaceOverlayImpl(
            inflater,
            firstHostOverlayContainer.rootView as ViewGroup,
            bottomToolbar
        )
        firstHostOverlayContainer.setView(workspaceOverlay)

        // setup elements catalog view
        val secondHostOverlayContainer = trebuchetLayout.secondHostOverlayContainer
        // The catalog lives in the second overlay host; its alpha follows the panel offset in
        // onPanelScrolled.
        elementsCatalogView = ElementsCatalogViewImpl(
            inflater,
            secondHostOverlayContainer.rootView as ViewGroup
        )
        secondHostOverlayContainer.setView(elementsCatalogView)

        // Attaching the panel last means every container already holds its view when the hierarchy
        // is laid out.
        bindings.root.addView(trebuchetLayout.rootView)

        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBindings()

        // Workspace items are restored only on a fresh creation. After a configuration change, a
        // null bundle is not passed and the view model's existing items are reused; onStop saves
        // on every stop.
        if (savedInstanceState == null) {
            workspaceViewModel.restoreInstanceState()
        }
    }

    private fun setupBindings() {
        // While the dragged item overlaps the top bar, the workspace is tinted white. A false
        // value clears the tint.
        viewModel.isTargetIsOverTopBar().observe(viewLifecycleOwner) {
            if (it) {
                workspaceView.setColorFilter(Color.WHITE)
            } else {
                workspaceView.clearColorFilter()
            }
        }
        // Overlap with the bottom bar tints the workspace red and turns the remove icon red.
        // Leaving the bar restores white.
        viewModel.isTargetIsOverBottomBar().observe(viewLifecycleOwner) {
            if (it) {
                workspaceView.setColorFilter(Color.RED)
                workspaceOverlay.setRemoveIconTint(R.color.red_500)
            } else {
                workspaceView.clearColorFilter()
                workspaceOverlay.setRemoveIconTint(R.color.white)
            }
        }
        viewModel.getNumberOfDiscoveredElements().observe(viewLifecycleOwner) { size ->
            topToolbarView.setDiscoveredCounterText(size.toString())
        }
        // Called after the observer is attached, so the counter gets its first value as soon as
        // the view is built.
        viewModel.updateNumberOfDiscoveredElements()
        elementsCatalogViewModel.items.observe(viewLifecycleOwner) {
            elementsCatalogView.bind(it)
        }
        elementsCatalogViewModel.isGroup.observe(viewLifecycleOwner) {
            elementsCatalogView.setGroupActive(it)
        }
        workspaceViewModel.getItems().observe(viewLifecycleOwner) {
            workspaceView.setItems(it)
        }
        // settings.flashingArrow is read on each emission, so a changed setting takes effect on
        // the next AFK change. With the setting off, the arrow animation is always stopped.
        activityViewModel.userAfk.observe(viewLifecycleOwner) { userAfk ->
            if (settings.flashingArrow) {
                bottomToolbar.animateArrowUp(userAfk)
            } else {
                bottomToolbar.animateArrowUp(false)
            }
        }
        bottomToolbar.setupBindings(activityViewModel, viewLifecycleOwner)
        // On back press, the listener collapses the panel and returns true to consume the press
        // whenever the panel is not fully collapsed. Returning false lets the press pass on.
        fragmentAdapter.putRunnable(
            COLLAPSE_TREBUCHET,
            object : OnBackPressedListener {
                override fun onBackPressed(): Boolean {
                    if (trebuchetLayout.panelState != ITrebuchetViewWithTwoContainers.PanelState.COLLAPSED) {
                        trebuchetLayout.collapse()
                        return true
                    }
                    return false
                }
            }
        )
        // Comparing with true also treats a null value as "nothing new" and hides the badge.
        possibleElementsViewModel.isSomethingNew.observe(viewLifecycleOwner) {
            if (it == true) {
                bottomToolbar.showSomethingNewBadge()
            } else {
                bottomToolbar.hideSomethingNewBadge()
            }
        }
        possibleElementsViewModel.refresh()

        // Every time the toolbar root attaches to a window, the first guide is requested. The
        // frequency caps manager decides whether the callback actually runs.
        bottomToolbar.rootView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                frequencyCapsManager.request(R.id.rc_first_guide) {
                    bottomToolbar.showFirstGuide()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })

        // repeatOnLifecycle starts a new collection each time the view reaches STARTED and cancels
        // it on stop, so the flag is only updated while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                featuresAvailability.hasAdvancedHints().collect { unlocked ->
                    hasUnlockedAdvancedHints = unlocked
                }
            }
        }

    }

    /**
     * Registration happens here and is reversed in onStop. The EventBus registration is what lets
     * onEvent receive OnDiscoveredElementsListChanged.
     */
    override fun onStart() {
        super.onStart()
        trebuchetLayout.registerListener(this)
        topToolbarView.registerListener(this)
        bottomToolbar.registerListener(this)
        workspaceView.registerListener(this)
        elementsCatalogView.registerListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        trebuchetLayout.unregisterListener(this)
        topToolbarView.unregisterListener(this)
        bottomToolbar.unregisterListener(this)
        workspaceView.unregisterListener(this)
        elementsCatalogView.unregisterListener(this)
        EventBus.getDefault().unregister(this)
        // Saves workspace items on every stop, which pairs with the restore done in onViewCreated.
        workspaceViewModel.saveInstanceState()
    }

    //region ITrebuchetViewWithTwoContainers.Listener
    override fun onPanelScrolled(position: Int, positionOffset: Float) {
        // The offset fades the catalog in and the toolbars out. For example, at position 0 with
        // offset 0.25, the toolbars get 0.75 and the catalog gets 0.25.
        elementsCatalogView.setAlpha(positionOffset)
        when (position) {
            0 -> {
                val collapseFactor = 1 - positionOffset
                topToolbarView.setVisibilityFactor(collapseFactor)
                bottomToolbar.alpha = collapseFactor
                elementsCatalogView.setAlpha(positionOffset)
            }
            // Position 1 is treated as fully expanded: the toolbars are hidden and the catalog is
            // fully opaque.
            1 -> {
                topToolbarView.setVisibilityFactor(0f)
                bottomToolbar.alpha = 0f
                elementsCatalogView.setAlpha(1f)
            }
        }
    }

    override fun onPanelStateChanged(state: ITrebuchetViewWithTwoContainers.PanelState) {
        // On expand, an entry named COLLAPSE_TREBUCHET is pushed so the back-press listener can
        // collapse the panel, and the drawer is locked closed.
        if (state == ITrebuchetViewWithTwoContainers.PanelState.EXPANDED) {
            fragmentAdapter.backStackPressedManager.addToBackStack(
                0, javaClass.name, COLLAPSE_TREBUCHET
            )
            EventBus.getDefault().post(LockDrawerLayoutEvent(DrawerLayout.LOCK_MODE_LOCKED_CLOSED))
        }
        if (state == ITrebuchetViewWithTwoContainers.PanelState.COLLAPSED) {
            // On collapse, the query is cleared and focus moves to the catalog before
            // closeKeyboard, which needs a focused view to find the window token. Focus is then
            // dropped and the drawer unlocked.
            elementsCatalogView.clearQuery()
            elementsCatalogView.requestFocus()
            closeKeyboard()
            elementsCatalogView.clearFocus()
            EventBus.getDefault().post(LockDrawerLayoutEvent(DrawerLayout.LOCK_MODE_UNLOCKED))
        }
    }
    //endregion

    //region TopTollbarView.Listener
    override fun onMenuButtonClicked() {
        // The menu button is passed to the host callback as R.id.game_action.
        fragmentActionCallback.onActionPerform(this, R.id.game_action)
    }

    override fun onClearButtonClicked() {
        // The setting decides whether clearing needs confirmation. The dialog's checkbox always
        // starts unchecked, because its default is the negation of a value that is true in that
        // branch.
        val showConfirmationDialog: Boolean =
            settings.showConfirmationDialogWhenWantClearWorkspace
        if (showConfirmationDialog) {
            CommonAlertDialogsFactory(requireContext())
                .createDialogWithCheckBox(
                    titleResId = R.string.confirmation_dialog_when_want_clear_workspace_title,
                    messageResId = R.string.confirmation_dialog_when_want_clear_workspace_message,
                    checkBoxText = R.string.confirmation_dialog_when_want_clear_workspace_checkbox_text,
                    defaultCheckBoxState = !showConfirmationDialog
                ) { shouldKeepSettingThatNeverAsksRemovingElements ->
                    if (shouldKeepSettingThatNeverAsksRemovingElements) {
                        // Checking the box turns off future confirmations. The workspace is
                        // cleared whether or not the box was checked.
                        settings.showConfirmationDialogWhenWantClearWorkspace = false
                    }
                    workspaceViewModel.removeAllItems()
                }
                .show()
        } else {
            workspaceViewModel.removeAllItems()
        }
    }

    override fun onPossibleElementsButtonClicked() {
        EventBus.getDefault().post(RequestShowPossibleElementsDialog())
    }

    override fun onHintButtonClicked() {
        EventBus.getDefault().post(HintButtonClicked())

        // Items outside the overlay's available area are removed first, so the hint is computed
        // only from items still on screen.
        workspaceViewModel.removeAllItemsOutsideAvailableArea(workspaceOverlay.getAvailableArea())

        viewModel.userDiscoverHintButton()

        // The !! throws if the workspace LiveData has not emitted a value yet.
        val itemsOnWorkspace: List<Item> = workspaceViewModel.getItems().value!!
        val idsOfAllElementsOnWorkspace = itemsOnWorkspace.map { it.elementId }
        // The repository receives the ids of every element on the workspace, duplicates included,
        // and returns the elements used as hints.
        val elements: List<Element> =
            getKoinScope()
                .get<UndiscoveredAvailableRepository>()
                .getAllUndiscoveredAvailableElements(idsOfAllElementsOnWorkspace)
        val names = elements.map { it.name }
        val size = names.size
        // Messages listing hints stay longer than the empty-hint message
        var messageLength: Int = Toast.LENGTH_LONG
        // For example, with advanced hints and two names A and B, the message is the formatted
        // count, then ":\n", then "A\nB". Without advanced hints, only the count and "." are
        // shown. An empty result switches to a short toast.
        val message: String =
            if (hasUnlockedAdvancedHints) {
                if (size > 0) {
                    getString(R.string.hint_not_empty_message, size.toString()) + ":\n" + names.joinToString("\n")
                } else {
                    getString(R.string.hint_empty_message)
                        .also { messageLength = Toast.LENGTH_SHORT }
                }
            } else {
                if (size > 0) {
                    getString(R.string.hint_not_empty_message, size.toString()) + "."
                } else {
                    getString(R.string.hint_empty_message)
                        .also { messageLength = Toast.LENGTH_SHORT }
                }
            }
        messenger.showMessage(message, messageLength)
    }
    //endregion

    //region WorkspaceView.Listener
    override fun onDragBegin() {
        // The drawer is locked for the whole drag and unlocked again in onDragEnd.
        EventBus.getDefault().post(LockDrawerLayoutEvent(DrawerLayout.LOCK_MODE_LOCKED_CLOSED))

        if (settings.hideUiDuringDragging) {
            topToolbarView.hide()
            bottomToolbar.hide()
        }
        // The overlay is shown on every drag. The setting only selects whether the zones are
        // highlighted.
        workspaceOverlay.show(settings.highlightZonesDuringDragging)
    }

    /**
     * Both overlaps are rechecked on every move. Their results drive the tint observers and are
     * the last values read by onDragEnd.
     */
    override fun onDrag(targetBounds: Rect) {
        workspaceOverlay.intersectTopBar(targetBounds)
            .also { viewModel.updateTargetIsOverTopBar(it) }
        workspaceOverlay.intersectBottomBar(targetBounds)
            .also { viewModel.updateTargetIsOverBottomBar(it) }
    }

    override fun onDragEnd(item: Item) {
        EventBus.getDefault().post(LockDrawerLayoutEvent(DrawerLayout.LOCK_MODE_UNLOCKED))

        if (settings.hideUiDuringDragging) {
            topToolbarView.show()
            bottomToolbar.show()
        }
        workspaceOverlay.hide(settings.highlightZonesDuringDragging)
        // A drop on the top bar does not delete the item: it is moved back to where the drag
        // began, and an info dialog is requested for its element.
        if (viewModel.isTargetIsOverTopBar().value == true) {
            workspaceView.clearColorFilter()
            workspaceView.resetTargetPositionToTargetActionDownPosition()
            EventBus.getDefault().post(RequestShowElementInfoDialog(item.elementId))
        }
        // A drop on the bottom bar removes the item from the workspace.
        if (viewModel.isTargetIsOverBottomBar().value == true) {
            workspaceViewModel.removeItem(item)
        }
    }

    /**
     * Returns true only when the two items were replaced by the reaction's products. A missing
     * reaction, or a known one while onlyNewRecipes is on, returns false and leaves both items in
     * place.
     */
    override fun onCollisionDetected(itemA: Item, itemB: Item): Boolean {
        // The two repositories are resolved through lazy delegates declared inside the method, so
        // new delegates are made on every collision.
        val reactionsRepository : ReactionsRepository by inject()
        val discoveredReactionRepository: DiscoveredReactionRepository by inject()
        val reaction: Reaction? = reactionsRepository.findReaction(itemA.elementId, itemB.elementId)
        if (reaction != null) {
            // wasDiscovered is read before the reaction is added, so the check further down still
            // sees the state from before this collision.
            val wasDiscovered = discoveredReactionRepository.wasDiscovered(reaction.id)
            if (!wasDiscovered) {
                discoveredReactionRepository.add(reaction.id)
                discoveredReactionRepository.save()
                EventBus.getDefault().post(OnDiscoveredElementsListChanged())
                possibleElementsViewModel.refresh()
            }

            // This condition is equivalent to "not onlyNewRecipes, or the reaction was new".
            if ((settings.onlyNewRecipes && !wasDiscovered) || !settings.onlyNewRecipes) {
                workspaceViewModel.removeItem(itemA)
                workspaceViewModel.removeItem(itemB)

                val newItems: MutableList<Int> = mutableListOf()

                // Each product is repeated by its quantity. For example, products (5, qty 2) and
                // (7, qty 1) give [5, 5, 7].
                val productsOfReaction = reaction.products
                productsOfReaction.forEach { entity ->
                    repeat(entity.quantity) { newItems.add(entity.elementId) }
                }
                // The products spawn around itemB's center, arranged according to
                // addElementsIntoWorkspace's rules.
                addElementsIntoWorkspace(newItems, itemB.center.x, itemB.center.y)

                // Runs on the fragment's lifecycleScope, not the view's. The dialog needs at least
                // 3 launches, at least 100 discovered reaction ids and no asleep effect. When the
                // task is scheduled, it fires only when due, is consumed and is saved. When it is
                // not scheduled, every qualifying new collision posts the request. The setting that
                // blocks the rating dialog keeps it off.
                lifecycleScope.launch {
                    val launchCount: Int = usageCounter.getUsageCount(R.id.launch_count)
                    val discoveredReactionsCount: Int = discoveredReactionRepository.getDiscoveredReactionsIds().size
                    val isInEffect = statusEffect.hasEffect(R.id.asleep_show_rating_dialog)
                    if (launchCount >= 3 && !isInEffect && discoveredReactionsCount >= 100 && !settings.blockShowLikeAndRatingDialog) {
                        if (taskScheduler.isScheduled(R.id.show_rating_dialog)) {
                            if (taskScheduler.checkIfItIsTimeForThisTask(R.id.show_rating_dialog)) {
                                taskScheduler.consume(R.id.show_rating_dialog)
                                taskScheduler.save()
                                EventBus.getDefault().post(RequestShowRatingDialog())
                            }
                        } else {
                            EventBus.getDefault().post(RequestShowRatingDialog())
                        }
                    }
                }
                // Once the rating coroutine is launched, the method returns without waiting for
                // it.
                return true
            }
        }
        return false
    }

    override fun onDoubleTapOnElement(element: View) {
        // The view's tag must hold an Item; any other tag makes this cast throw.
        val item = element.tag as Item
        workspaceViewModel.duplicate(item)
    }

    override fun onDoubleTapOnEmptySpace(x: Float, y: Float) {
        // Double-tapping empty space drops every base element at the tap point.
        addElementsIntoWorkspace(Constants.BASE_ELEMENTS_IDS.toList(), x, y)
    }

    override fun bringToFront(item: Item) {
        workspaceViewModel.bringToFront(item)
    }
    //endregion

    //region ElementCatalogView.Listener
    override fun onQueryChanged(query: String) {
        elementsCatalogViewModel.filter(query)
    }

    /**
     * Several catalog selections are placed around the screen center in pixels, then the panel
     * closes.
     */
    override fun onElementsChosen(selections: List<Int>) {
        addElementsIntoWorkspace(
            selections,
            resources.displayMetrics.widthPixels / 2f,
            resources.displayMetrics.heightPixels / 2f
        )
        trebuchetLayout.collapse()
    }

    override fun onElementChosen(element: Element, position: Vector2) {
        // clamp is applied to the passed vector itself, keeping the drop point inside the
        // overlay's available area before the item is added.
        position.clamp(workspaceOverlay.getAvailableArea())
        workspaceViewModel.addItem(element.id, position)
        // The use is counted and saved at once, then the catalog is refetched so its contents
        // reflect the new count.
        usageCounter.use(element.id, R.id.category_elements_usage)
        usageCounter.save()
        elementsCatalogViewModel.fetchDiscoveredElements()
        elementsCatalogView.requestFocus()
        closeKeyboard()
        trebuchetLayout.collapse()
    }

    override fun onFinalElementClicked(element: Element) {
        // The element name is formatted into the string resource's placeholder.
        val message = String.format(
            getString(R.string.final_element_clicked_message),
            element.name
        )
        EventBus.getDefault().post(ShowToast(message, Toast.LENGTH_LONG))
    }

    override fun onTrySelectToMuch() {
        EventBus.getDefault().post(
            ShowToast(
                getString(R.string.on_try_select_to_much),
                Toast.LENGTH_LONG
            )
        )
    }

    override fun onChangeLayoutModeButtonClicked() {
        elementsCatalogViewModel.toggleGroup()
    }
    //endregion

    @Subscribe
    fun onEvent(event: OnDiscoveredElementsListChanged) {
        viewModel.updateNumberOfDiscoveredElements()
        elementsCatalogViewModel.fetchDiscoveredElements()
    }

    /**
     * An empty list adds nothing, and one element is placed exactly at the point. For several
     * elements, CIRCLE centers them on the point, while GRID ignores the point and fills the
     * content root's hit rect. Any other arrange type adds nothing.
     */
    private fun addElementsIntoWorkspace(elements: List<Int>, centerX: Float, centerY: Float) {
        when {
            elements.size == 1 -> {
                workspaceViewModel.addItem(elements[0], centerX, centerY)
            }
            elements.size > 1 -> {
                when (settings.arrangeType) {
                    Settings.ArrangeType.CIRCLE -> {
                        workspaceViewModel.addItemsInCircleArrangementAtPosition(
                            elements, centerX, centerY
                        )
                    }
                    Settings.ArrangeType.GRID -> {
                        val rectangle = Rectangle()
                        // The !! relies on the content container still holding the workspace view
                        // set in onCreateView.
                        trebuchetLayout.contentContainer.view!!.rootView.getHitRect(rectangle)
                        workspaceViewModel.addItemsInGridArrangement(elements, rectangle)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden only when some view in the fragment has focus, because its window
     * token is required. With nothing focused, nothing happens.
     */
    private fun closeKeyboard() {
        requireView().apply {
            this.findFocus()?.let { focusedView ->
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }
}
