/*
 * Routes touches for a three-page ViewPager2 panel. Page 1 is the collapsed middle, page 0 the top
 * expansion and page 2 the bottom expansion, and a separate content view sits under the pager. A
 * touch layer takes every event and, based on panelState, sends it to the content view, to the
 * first or third container's view, or to the pager. Per-gesture fields keep the first move
 * direction and the decisions made on ACTION_DOWN until ACTION_UP or ACTION_CANCEL clears them.
 * Pager callbacks turn page scroll states into panelState and notify listeners, while expandTop,
 * expandBottom and collapse drive the pager.
 */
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
import com.soldalio.trebuchetview.widget.databinding.LayoutTrebuchetBinding

/**
 * Exposes a content container plus three overlay containers taken from the adapter; observers
 * register through the listener list inherited from BaseObservableView.
 */
class TrebuchetViewWithThreeContainers(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableView<ITrebuchetViewWithThreeContainers.Listener>(), ITrebuchetViewWithThreeContainers {

    companion object {
        /**
         * Shared by every instance; it only gates the Log.d calls in the page callbacks.
         */
        var debug: Boolean = false
        private const val TAG = "TrebuchetViewImpl"
    }

    /**
     * Inflated without attaching to parent; init hands its root to setRootView.
     */
    private val binding = LayoutTrebuchetBinding.inflate(inflater, parent, false)

    /**
     * The adapter is built with 3, matching the three page indices 0 to 2 that the state mapping
     * and the expand/collapse calls use.
     */
    private val adapter = TrebuchetAdapter(inflater, parent, 3)

    /**
     * Starts as COLLAPSED to match the page-1 start set in init; only the page-scroll-state
     * callback changes it afterwards.
     */
    override var panelState: ITrebuchetViewWithThreeContainers.PanelState = ITrebuchetViewWithThreeContainers.PanelState.COLLAPSED
        private set

    private val helper = TrebuchetViewHelper()

    override val contentContainer: OneViewContainer
        get() = contentViewContainer

    /**
     * Passed to helper.smoothScrollTo whenever a caller asks for the smoother scroll;
     * setSmoothScrollDuration replaces it.
     */
    private var smoothScrollDuration: Long = 600

    private val contentViewContainer: OneViewContainer = OneViewContainerImpl(inflater, binding.root)
    private val directionDetector: MoveDirectionGestureDetector

    override val firstHostOverlayContainer: OneViewContainer
        get() = adapter.firstContainer

    override val secondHostOverlayContainer: OneViewContainer
        get() = adapter.secondContainer

    override val thirdHostOverlayContainer: OneViewContainer
        get() = adapter.thirdContainer

    init {
        setRootView(binding.root)
        // Index 0 makes the content view the first child, so the pager and touch layer are laid
        // over it.
        binding.root.addView(contentViewContainer.rootView, 0)

        // With a limit of 2, all three pages stay attached whichever page is current, so every
        // container's view exists while touches are routed.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter

        // The detector sees every touch before routing; its callback keeps only the first
        // direction of each gesture.
        directionDetector = MoveDirectionGestureDetector(context, object : MoveDirectionGestureDetector.OnMoveDirectionGestureListener {

            override fun onMoveDirectionDetected(moveDirection: MoveDirectionGestureDetector.MoveDirection) {
                // keep the first direction detected during the current gesture
                if (oneTimeMoveDirection == null) {
                    oneTimeMoveDirection = moveDirection
                }
            }

        })

        binding.touchLayer.setOnTouchListener { v, event ->
            directionDetector.onTouchEvent(event)
            // COLLAPSED hands the gesture to the content view or the pager; each expanded state
            // checks the outer container's scroll state; DRAGGING and SETTLING send everything to
            // the pager.
            when (panelState) {
                ITrebuchetViewWithThreeContainers.PanelState.COLLAPSED -> {
                    val contentView = contentViewContainer.view
                    // Only a TrebuchetContentView can claim a gesture; any other content view gets
                    // no events here, and the pager gets them all.
                    if (contentView is TrebuchetContentView) {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                // Decided once on ACTION_DOWN and kept until the gesture ends.
                                contentViewInterceptTouchEvent =
                                    contentView.interceptTouchEvent(event)
                                // When the content view does not claim the gesture, it still gets
                                // DOWN, UP and CANCEL, so it sees the press and release while the
                                // pager takes every move.
                                if (!contentViewInterceptTouchEvent)
                                    contentView.dispatchTouchEvent(event)
                            }
                            MotionEvent.ACTION_UP,
                            MotionEvent.ACTION_CANCEL -> {
                                if (!contentViewInterceptTouchEvent)
                                    contentView.dispatchTouchEvent(event)
                            }
                        }
                        // For example, an unclaimed gesture sends DOWN and UP to both views but
                        // each MOVE to the pager only, while a claimed gesture sends every event
                        // to the content view only.
                        if (contentViewInterceptTouchEvent) {
                            contentView.dispatchTouchEvent(event)
                        } else
                            binding.viewPager.dispatchTouchEvent(event)
                    } else {
                        binding.viewPager.dispatchTouchEvent(event)
                    }
                }
                ITrebuchetViewWithThreeContainers.PanelState.EXPANDED_TOP -> {
                    val view = adapter.firstContainer.view
                    if (view is ScrollableContainer) {
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            // Like the collapsed case, the claim is sampled only on ACTION_DOWN.
                            scrollableContainerInterceptTouchEvent = view.interceptTouchEvent(event)
                        }
                        if (scrollableContainerInterceptTouchEvent) {
                            // Until the detector reports a direction, every event, the real DOWN
                            // included, goes to the pager.
                            if (oneTimeMoveDirection != null) {
                                if (!actionDownDispatched) {
                                    // The first event after a direction is known is rewritten in
                                    // place into ACTION_DOWN, so the scrollable view starts a
                                    // fresh gesture from that point.
                                    event.action = MotionEvent.ACTION_DOWN
                                    actionDownDispatched = true
                                }
                                when(oneTimeMoveDirection) {
                                    MoveDirectionGestureDetector.MoveDirection.TOP ->{
                                        if (event.actionMasked == MotionEvent.ACTION_DOWN)
                                            // Sampled once, on the synthetic ACTION_DOWN. It stays
                                            // fixed until the gesture ends, so one gesture never switches
                                            // target halfway.
                                            scrollableContainerCanScrollDown = view.canScrollVertically(1)
                                        if (scrollableContainerCanScrollDown) {
                                            view.dispatchTouchEvent(event)
                                        } else {
                                            binding.viewPager.dispatchTouchEvent(event)
                                        }
                                    }
                                    // Any direction other than TOP sends the event to the view,
                                    // whatever its scroll position.
                                    MoveDirectionGestureDetector.MoveDirection.BOTTOM,
                                    MoveDirectionGestureDetector.MoveDirection.LEFT,
                                    MoveDirectionGestureDetector.MoveDirection.RIGHT ->{
                                        view.dispatchTouchEvent(event)
                                    }
                                    else -> {}
                                }
                            } else {
                                binding.viewPager.dispatchTouchEvent(event)
                            }
                        } else {
                            binding.viewPager.dispatchTouchEvent(event)
                        }
                    } else {
                        binding.viewPager.dispatchTouchEvent(event)
                    }
                }
                ITrebuchetViewWithThreeContainers.PanelState.EXPANDED_BOTTOM -> {
                    // Mirrors the top-expanded branch with the third container and the opposite
                    // vertical direction.
                    val contentView = adapter.thirdContainer.view
                    if (contentView is ScrollableContainer) {
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            scrollableContainerInterceptTouchEvent = contentView.interceptTouchEvent(event)
                        }
                        if (scrollableContainerInterceptTouchEvent) {
                            if (oneTimeMoveDirection != null) {
                                if (!actionDownDispatched) {
                                    event.action = MotionEvent.ACTION_DOWN
                                    actionDownDispatched = true
                                }
                                when(oneTimeMoveDirection) {
                                    MoveDirectionGestureDetector.MoveDirection.BOTTOM -> {
                                        if (event.actionMasked == MotionEvent.ACTION_DOWN)
                                            // -1 asks whether the view can still scroll toward its
                                            // start; like the TOP case, this is sampled only on
                                            // the rewritten DOWN.
                                            scrollableContainerCanScrollUp = contentView.canScrollVertically(-1)
                                        if (scrollableContainerCanScrollUp) {
                                            contentView.dispatchTouchEvent(event)
                                        } else {
                                            binding.viewPager.dispatchTouchEvent(event)
                                        }
                                    }
                                    // TOP, LEFT and RIGHT all go to the scrollable view; only
                                    // BOTTOM can fall through to the pager.
                                    MoveDirectionGestureDetector.MoveDirection.TOP -> {
                                        contentView.dispatchTouchEvent(event)
                                    }
                                    MoveDirectionGestureDetector.MoveDirection.LEFT,
                                    MoveDirectionGestureDetector.MoveDirection.RIGHT ->{
                                        contentView.dispatchTouchEvent(event)
                                    }
                                    else -> {}
                                }
                            } else {
                                binding.viewPager.dispatchTouchEvent(event)
                            }
                        } else {
                            binding.viewPager.dispatchTouchEvent(event)
                        }
                    } else {
                        binding.viewPager.dispatchTouchEvent(event)
                    }
                }
                else -> binding.viewPager.dispatchTouchEvent(event)
            }
            // Per-gesture state is cleared on ACTION_UP or ACTION_CANCEL, so the next gesture
            // detects its direction and intercept decisions afresh.
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    oneTimeMoveDirection = null
                    // Clearing this lets the next gesture's first directed event be rewritten into
                    // ACTION_DOWN again.
                    actionDownDispatched = false
                    contentViewInterceptTouchEvent = false
                    scrollableContainerInterceptTouchEvent = false
                    scrollableContainerCanScrollDown = false
                    scrollableContainerCanScrollUp = false
                }
            }
            // Returning true consumes each event, so the touch layer keeps receiving the rest of
            // the gesture; other views see only what is dispatched above.
            true
        }

        // false jumps to the middle page without animation, matching the initial COLLAPSED state.
        binding.viewPager.setCurrentItem(1, false)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0; the checks guard that
        // lookup before over-scroll glow is turned off.
        if (binding.viewPager.childCount > 0 && binding.viewPager.getChildAt(0) is RecyclerView) {
            val recyclerView = binding.viewPager.getChildAt(0)
            recyclerView.overScrollMode =
                View.OVER_SCROLL_NEVER //disable "bounce effect" on RecyclerView
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Forwards the raw position and offset; for example, halfway from top-expanded to
            // collapsed gives position 0 and offset 0.5.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (debug)
                    Log.d(TAG, "onPageScrolled(): position=" + position + ", positionOffset=" + positionOffset + ", positionOffsetPixels=" + positionOffsetPixels)
                for (listener in listeners) {
                    listener.onPanelScrolled(position, positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (debug)
                    Log.d(TAG, "onPageScrollStateChanged(): state=" + pageScrollStateToString(state))
                // Only IDLE looks at the current page; DRAGGING and SETTLING map straight to their
                // own states.
                panelState = when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // This returns from the whole callback, so an empty adapter leaves
                        // panelState as it was and notifies no one.
                        if (adapter.itemCount <= 0) return
                        // Pages 0, 1 and 2 map to top-expanded, collapsed and bottom-expanded; any
                        // other index throws.
                        when (binding.viewPager.currentItem) {
                            0 -> ITrebuchetViewWithThreeContainers.PanelState.EXPANDED_TOP
                            1 -> ITrebuchetViewWithThreeContainers.PanelState.COLLAPSED
                            2 -> ITrebuchetViewWithThreeContainers.PanelState.EXPANDED_BOTTOM
                            else -> throw NotImplementedError("trebuchet was implemented to for two pages. currentItem=" + binding.viewPager.currentItem)
                        }
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> ITrebuchetViewWithThreeContainers.PanelState.DRAGGING
                    ViewPager2.SCROLL_STATE_SETTLING -> ITrebuchetViewWithThreeContainers.PanelState.SETTLING
                    else -> {
                        // Any scroll state outside the three ViewPager2 constants throws.
                        throw IllegalArgumentException("unknown state: $state")
                    }
                }

                // Listeners hear every scroll-state change, so one fling reports DRAGGING, then
                // SETTLING, then the settled state.
                for (listener in listeners) {
                    listener.onPanelStateChanged(panelState)
                }
            }

            override fun onPageSelected(position: Int) {
                if (debug)
                    Log.d(TAG, "onPageSelected() position=$position")
            }
        })
    }

    /**
     * Both branches animate: true uses the helper with smoothScrollDuration, and false uses the
     * pager's own animated setCurrentItem.
     */
    override fun expandBottom(smoother: Boolean) {
        if (smoother) {
            helper.smoothScrollTo(binding.viewPager, 2, smoothScrollDuration)
        } else {
            binding.viewPager.setCurrentItem(2, true)
        }
    }

    /**
     * Page 0 is the top expansion; the smoother flag is handled as in expandBottom.
     */
    override fun expandTop(smoother: Boolean) {
        if (smoother) {
            helper.smoothScrollTo(binding.viewPager, 0, smoothScrollDuration)
        } else {
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    /**
     * Page 1 is the collapsed middle; the smoother flag is handled as in expandBottom.
     */
    override fun collapse(smoother: Boolean) {
        if (smoother) {
            helper.smoothScrollTo(binding.viewPager, 1, smoothScrollDuration)
        } else {
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    /**
     * Used only for debug logging; it throws for any value other than the three scroll states.
     */
    private fun pageScrollStateToString(state: Int): String {
        return when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> "SCROLL_STATE_DRAGGING"
            ViewPager2.SCROLL_STATE_SETTLING -> "SCROLL_STATE_SETTLING"
            ViewPager2.SCROLL_STATE_IDLE -> "SCROLL_STATE_IDLE"
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Affects only later calls made with smoother set to true.
     */
    override fun setSmoothScrollDuration(duration: Long) {
        smoothScrollDuration = duration
    }

    //ViewPagerのNested ScrollView上でのタッチ問題に対応
    private var actionDownDispatched = false
    /**
     * Null until the detector reports a direction, then fixed for the rest of the gesture.
     */
    private var oneTimeMoveDirection: MoveDirectionGestureDetector.MoveDirection? = null
    /**
     * Set on ACTION_DOWN in the collapsed state; decides whether the content view or the pager
     * gets the gesture's events.
     */
    private var contentViewInterceptTouchEvent = false
    /**
     * The expanded states' counterpart, set from the container view's interceptTouchEvent on
     * ACTION_DOWN.
     */
    private var scrollableContainerInterceptTouchEvent = false
    /**
     * Both flags are sampled on the rewritten ACTION_DOWN and stay false until then, so any
     * earlier events go to the pager.
     */
    private var scrollableContainerCanScrollDown = false
    private var scrollableContainerCanScrollUp = false

}
