package com.soldalio.trebuchetview.widget

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldalio.trebuchetview.common.BaseObservableView
import com.soldalio.trebuchetview.containers.OneViewContainer
import com.soldalio.trebuchetview.containers.OneViewContainerImpl
import com.soldalio.trebuchetview.containers.ScrollableContainer
import com.soldalio.trebuchetview.containers.TrebuchetContentView
import com.soldalio.trebuchetview.gestures.MoveDirectionGestureDetector
import com.soldalio.trebuchetview.gestures.MoveDirectionGestureDetector.MoveDirection
import com.soldalio.trebuchetview.widget.ITrebuchetViewWithTwoContainers.PanelState
import com.soldalio.trebuchetview.widget.databinding.LayoutTrebuchetBinding

/**
 * Panel view with the states collapsed, expanded, dragging and settling.
 * View was implemented to have two main containers (panels).
 */
class TrebuchetViewWithTwoContainers(
    inflater: LayoutInflater,
    parent: ViewGroup?,
) : BaseObservableView<ITrebuchetViewWithTwoContainers.Listener>(),
    ITrebuchetViewWithTwoContainers {

    companion object {
        private const val TAG: String = "TrebuchetViewImpl"
        /**
         * This flag lives in the companion object, so it turns logging on or off for every
         * instance.
         */
        var debug = true
    }

    private val binding: LayoutTrebuchetBinding = LayoutTrebuchetBinding.inflate(inflater, parent, false)
    private val adapter: TrebuchetAdapter = TrebuchetAdapter(inflater, parent, 2)

    override var panelState: PanelState = PanelState.COLLAPSED
        private set

    private val helper: TrebuchetViewHelper = TrebuchetViewHelper()
    private var smoothScrollDuration = 600L

    // this container is over of the internal viewpager (located below).
    // we allow to clients to replace dummy view with their view.
    override val contentContainer: OneViewContainer
        get() = contentViewContainer
    private val contentViewContainer: OneViewContainer

    private val directionDetector: MoveDirectionGestureDetector
    private var detectedDirection: MoveDirection? = null
    private var actionDownDispatched = false
    private var contentViewInterceptTouchEvent = false
    private var scrollableContainerInterceptTouchEvent = false
    private var scrollableContainerCanScrollUp = false

    init {
        setRootView(binding.root)

        // we allow to place some view over of actual viewpager. we will call it content view.
        contentViewContainer = OneViewContainerImpl(inflater, binding.root)
        // Index 0 makes the content container the first child of the root, so children added later
        // are drawn above it.
        binding.root.addView(contentViewContainer.rootView, 0)

        // With two pages, a limit of 2 keeps the page that is not shown attached, so both
        // containers keep their views.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        directionDetector = MoveDirectionGestureDetector(context, object : MoveDirectionGestureDetector.OnMoveDirectionGestureListener {
            override fun onMoveDirectionDetected(moveDirection: MoveDirection) {
                // Only the first direction of a gesture is kept, so later turns of the finger do
                // not change the target.
                if (detectedDirection == null) detectedDirection = moveDirection
            }
        })

        // user will touch [touchLayer]. all the touch events will be handled in this method.
        // all events will be delegated to the target container using dispatchTouchEvent.
        // to detect direction we have to use [directionDetector].
        //
        // also, we have two important variables:
        //  contentViewInterceptTouchEvent: comes from contentViewContainer.
        //  scrollableContainerInterceptTouchEvent: comes from scrollableContainer which can be dragged.
        binding.touchLayer.setOnTouchListener { _, event ->
            directionDetector.onTouchEvent(event)
            when (panelState) {
                // allow to transfer events from touch layer to target container.
                PanelState.COLLAPSED -> {
                    contentViewContainer.view.let { contentView ->
                        if (contentView is TrebuchetContentView) {
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    contentViewInterceptTouchEvent = contentView.interceptTouchEvent(event)
                                    if (!contentViewInterceptTouchEvent) {
                                        contentView.dispatchTouchEvent(event)
                                    }
                                }

                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    if (!contentViewInterceptTouchEvent) {
                                        contentView.dispatchTouchEvent(event)
                                    }
                                }
                            }
                            // When the content view does not intercept, it still gets ACTION_DOWN
                            // and ACTION_UP/CANCEL from the block above, but moves go only to the
                            // viewpager. When it intercepts, it gets every event and the viewpager
                            // gets none.
                            if (contentViewInterceptTouchEvent) {
                                contentView.dispatchTouchEvent(event)
                            } else {
                                binding.viewPager.dispatchTouchEvent(event)
                            }
                        } else {
                            binding.viewPager.dispatchTouchEvent(event)
                        }
                    }
                }

                // allow to transfer events from touch layer to target container.
                PanelState.EXPANDED -> {
                    // The second container belongs to page 1, the expanded page.
                    adapter.secondContainer.view.let { scrollableContainer ->
                        if (scrollableContainer is ScrollableContainer) {
                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                scrollableContainerInterceptTouchEvent = scrollableContainer.interceptTouchEvent(event)
                            }
                            if (scrollableContainerInterceptTouchEvent) {
                                if (detectedDirection != null) {
                                    if (!actionDownDispatched) {
                                        // The first event after a direction is detected is
                                        // rewritten as ACTION_DOWN, so whichever view gets the
                                        // rest of the gesture sees it start there. Events before
                                        // that went to the viewpager. This happens only once per
                                        // gesture.
                                        event.action = MotionEvent.ACTION_DOWN
                                        actionDownDispatched = true
                                    }
                                    when (detectedDirection) {
                                        MoveDirection.BOTTOM -> {
                                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                                // Checked only on that rewritten ACTION_DOWN, so the
                                                // choice holds for the whole gesture. If the list
                                                // can still scroll up, a downward drag scrolls the
                                                // list. At its top, the drag goes to the viewpager
                                                // and moves the panel toward collapsed.
                                                scrollableContainerCanScrollUp = scrollableContainer.canScrollVertically(-1)
                                            }
                                            if (scrollableContainerCanScrollUp) {
                                                scrollableContainer.dispatchTouchEvent(event)
                                            } else {
                                                binding.viewPager.dispatchTouchEvent(event)
                                            }
                                        }

                                        MoveDirection.TOP -> scrollableContainer.dispatchTouchEvent(event)
                                        MoveDirection.LEFT, MoveDirection.RIGHT -> scrollableContainer.dispatchTouchEvent(event)
                                        else -> Unit
                                    }
                                } else {
                                    // Until the detector reports a direction, events go to the
                                    // viewpager even when the scrollable container asked to
                                    // intercept.
                                    binding.viewPager.dispatchTouchEvent(event)
                                }
                            } else {
                                binding.viewPager.dispatchTouchEvent(event)
                            }
                        } else {
                            binding.viewPager.dispatchTouchEvent(event)
                        }
                    }
                }

                else -> {
                    // allow to handle events using the internal viewpager.
                    binding.viewPager.dispatchTouchEvent(event)
                }
            }

            // MotionEvent.ACTION_UP or MotionEvent.ACTION_CANCEL
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                // Per-gesture state is cleared when the gesture ends, lifted or cancelled, so the
                // next gesture starts with no direction and no interception.
                detectedDirection = null
                actionDownDispatched = false
                contentViewInterceptTouchEvent = false
                scrollableContainerInterceptTouchEvent = false
                scrollableContainerCanScrollUp = false
            }
            // Consuming every event keeps the whole gesture coming to the touch layer, which alone
            // decides where events go.
            return@setOnTouchListener true
        }

        // start on the first page.
        binding.viewPager.setCurrentItem(0, false)

        // set "over scroll mode" as OVER_SCROLL_NEVER. this needs correct dragging.
        if (binding.viewPager.childCount > 0 && binding.viewPager.getChildAt(0) is RecyclerView) {
            val recyclerView = binding.viewPager.getChildAt(0)
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // notify listeners when the panel scrolls or changes its state.
        // trebuchet panel scrolls when we drag viewpager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (debug) Log.d(TAG, "onPageScrolled(): position=$position, positionOffset=$positionOffset, positionOffsetPixels=$positionOffsetPixels")

                // we got a sliding offset from viewpager's page.
                // we extract the current position and send this data to our listeners.
                listeners.forEach {
                    // positionOffset runs from 0 up to 1. For example, position 0 with offset 0.5
                    // means the panel is halfway from collapsed to expanded.
                    it.onPanelScrolled(position, positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // pageScrollStateToString throws on an unknown state, so with debug on it fails
                // before the state mapping below.
                if (debug) Log.d(TAG, "onPageScrollStateChanged(): state=" + pageScrollStateToString(state))

                val pageIndex: Int
                panelState = when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> PanelState.DRAGGING
                    ViewPager2.SCROLL_STATE_SETTLING -> PanelState.SETTLING
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // nothing to update while the adapter is empty.
                        if (adapter.itemCount <= 0) return
                        pageIndex = binding.viewPager.currentItem
                        // The panel has exactly two pages: page 0 is collapsed and page 1 is
                        // expanded. Any other index throws.
                        when (pageIndex) {
                            0 -> PanelState.COLLAPSED
                            1 -> PanelState.EXPANDED
                            else -> throw NotImplementedError("trebuchet was implemented to for two pages. currentItem=$pageIndex")
                        }
                    }

                    else -> throw IllegalArgumentException("unknown state: $state")
                }

                // onPanelStateChanged() will be called when some state in [PanelState] will be updated.
                listeners.forEach {
                    it.onPanelStateChanged(panelState)
                }
            }

            override fun onPageSelected(position: Int) {
                if (debug) Log.d(TAG, "onPageSelected() position=$position")
            }
        })
    }

    override fun expand(smoother: Boolean) {
        if (smoother) {
            // Uses the helper and smoothScrollDuration, 600 ms unless changed through
            // setSmoothScrollDuration.
            helper.smoothScrollTo(binding.viewPager, 1, smoothScrollDuration)
        } else {
            // uses the viewpager's default smooth scroll animation.
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    override fun collapse(smoother: Boolean) {
        if (smoother) {
            helper.smoothScrollTo(binding.viewPager, 0, smoothScrollDuration)
        } else {
            // uses the viewpager's default smooth scroll animation.
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    private fun pageScrollStateToString(state: Int): String {
        return when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> "SCROLL_STATE_IDLE"
            ViewPager2.SCROLL_STATE_DRAGGING -> "SCROLL_STATE_DRAGGING"
            ViewPager2.SCROLL_STATE_SETTLING -> "SCROLL_STATE_SETTLING"
            else -> throw IllegalArgumentException()
        }
    }

    override fun setSmoothScrollDuration(duration: Long) {
        smoothScrollDuration = duration
    }

    override val firstHostOverlayContainer: OneViewContainer
        get() = adapter.firstContainer
    override val secondHostOverlayContainer: OneViewContainer
        get() = adapter.secondContainer
}
