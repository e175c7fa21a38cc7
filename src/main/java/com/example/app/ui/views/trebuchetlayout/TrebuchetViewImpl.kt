/*
 * Builds a panel with a content view at the bottom and two overlay pages in a ViewPager2 above it,
 * where page 0 means collapsed and page 1 means expanded. A touch layer consumes every touch,
 * feeds it to a direction detector and routes it by hand to the pager, the content view or the
 * second page. Which target gets an event depends on panelState and on per-gesture flags that are
 * set on the first events of a gesture and cleared on ACTION_UP or ACTION_CANCEL. Pager scroll
 * callbacks turn pager state into PanelState and notify listeners, and collapse and expand move
 * the pager between its two pages.
 */
package com.example.app.ui.views.trebuchetlayout

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.app.R
import com.soldalio.trebuchetview.widget.databinding.LayoutTrebuchetBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.trebuchetlayout.containers.OneViewContainer
import com.example.app.ui.views.trebuchetlayout.containers.OneViewContainerImpl
import com.example.app.ui.views.trebuchetlayout.containers.ScrollableContainer
import com.example.app.ui.views.trebuchetlayout.containers.TrebuchetContentView
import com.example.app.ui.views.trebuchetlayout.gestures.MoveDirectionGestureDetector

class TrebuchetViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableView<TrebuchetView.Listener>(), TrebuchetView {

    companion object {
        /**
         * Lives in the companion object, so one switch gates the page-callback logging for every
         * instance.
         */
        var debug: Boolean = false
        const val TAG = "TrebuchetViewImpl"
    }

    private val bindings: LayoutTrebuchetBinding
    private val adapter: TrebuchetAdapter
    private val contentViewContainer: OneViewContainer
    private val directionDetector: MoveDirectionGestureDetector
    /**
     * Set by the first direction reported in a gesture and kept until ACTION_UP or ACTION_CANCEL,
     * so a gesture does not switch target midway.
     */
    private var detectedDirection: MoveDirectionGestureDetector.MoveDirection? =
        null
    /**
     * True once the synthetic ACTION_DOWN has been sent to the scrollable container in the current
     * gesture, so only one event is rewritten.
     */
    private var actionDownDispatched = false


    /**
     * Decided on ACTION_DOWN while EXPANDED and kept for the whole gesture.
     */
    private var scrollableContainerInterceptTouchEvent: Boolean = false
    /**
     * Captured on the ACTION_DOWN, real or rewritten, of a BOTTOM gesture and kept until the
     * gesture ends.
     */
    private var scrollableContainerCanScrollUp = false

    /**
     * Decided on ACTION_DOWN while COLLAPSED; when true, the content view gets the whole gesture
     * and the pager gets none of it.
     */
    private var contentViewInterceptTouchEvent: Boolean = false

    /**
     * Only onPageScrollStateChanged changes this. It starts as COLLAPSED, which matches the pager
     * being put on page 0 at the end of init.
     */
    override var panelState: TrebuchetView.PanelState =
        TrebuchetView.PanelState.COLLAPSED
        private set

    init {
        bindings =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_trebuchet,
                parent,
                false
            )
        adapter = TrebuchetAdapter(
            inflater,
            parent
        )

        rootView = this.bindings.root

        // The content container is parented to the layout root itself, not to a pager page.
        contentViewContainer =
            OneViewContainerImpl(
                inflater,
                bindings.root
            )
        // Index 0 makes it the first child, so by default it is drawn beneath the pager and the
        // touch layer.
        bindings.root.addView(contentViewContainer.rootView, 0)

        // With two pages, a limit of 1 keeps the other page laid out as well.
        bindings.viewPager.offscreenPageLimit = 1
        bindings.viewPager.adapter = adapter

        directionDetector =
            MoveDirectionGestureDetector(
                context,
                object :
                    MoveDirectionGestureDetector.OnMoveDirectionGestureListener {
                    // Only the first direction of a gesture is stored. Later reports are ignored
                    // until the reset on ACTION_UP or ACTION_CANCEL.
                    override fun onMoveDirectionDetected(moveDirection: MoveDirectionGestureDetector.MoveDirection) {
                        if (detectedDirection == null) {
                            detectedDirection = moveDirection
                        }
                    }
                })

        bindings.touchLayer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The detector sees each event before routing, so detectedDirection may already be
                // set by this same event.
                directionDetector.onTouchEvent(event)

                when(panelState) {
                    TrebuchetView.PanelState.EXPANDED -> {
                        val secondContainer = adapter.secondContainer.view

                        if (secondContainer is ScrollableContainer) {
                            // The intercept decision is made once per gesture, on its real
                            // ACTION_DOWN.
                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                scrollableContainerInterceptTouchEvent =
                                    secondContainer.interceptTouchEvent(event)
                            }

                            if (!scrollableContainerInterceptTouchEvent) {
                                bindings.viewPager.dispatchTouchEvent(event)
                            } else {
                                // Until a direction is known, events go to the pager (below), so
                                // the container never receives the real ACTION_DOWN.
                                if (detectedDirection != null) {
                                    // The first event after the direction is known starts the gesture for the container
                                    if (!actionDownDispatched) {
                                        // The first event after the direction is known, typically
                                        // a move, is rewritten in place to ACTION_DOWN, so the
                                        // container sees a gesture that starts here.
                                        event.action = MotionEvent.ACTION_DOWN
                                        actionDownDispatched = true
                                    }
                                    when (detectedDirection) {
                                        MoveDirectionGestureDetector.MoveDirection.BOTTOM -> {
                                            // Checked only on that ACTION_DOWN. If the container
                                            // is already at its top, canScrollVertically(-1) is
                                            // false, and the rest of the BOTTOM gesture goes to
                                            // the pager instead.
                                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                                scrollableContainerCanScrollUp =
                                                    secondContainer.canScrollVertically(-1)
                                            }
                                            if (scrollableContainerCanScrollUp) {
                                                secondContainer.dispatchTouchEvent(
                                                    event
                                                )
                                            } else {
                                                bindings.viewPager.dispatchTouchEvent(
                                                    event
                                                )
                                            }
                                        }
                                        // TOP, RIGHT and LEFT gestures go to the container without
                                        // any scroll check.
                                        MoveDirectionGestureDetector.MoveDirection.TOP -> {
                                            secondContainer.dispatchTouchEvent(
                                                event
                                            )
                                        }
                                        MoveDirectionGestureDetector.MoveDirection.RIGHT -> secondContainer.dispatchTouchEvent(
                                            event
                                        )
                                        MoveDirectionGestureDetector.MoveDirection.LEFT -> secondContainer.dispatchTouchEvent(
                                            event
                                        )
                                        // With NONE, the event reaches neither the container nor
                                        // the pager.
                                        MoveDirectionGestureDetector.MoveDirection.NONE -> {}
                                        null -> {}
                                    }
                                } else {
                                    bindings.viewPager.dispatchTouchEvent(event)
                                }
                            }
                        }
                        else {
                            // A second page that is not a ScrollableContainer leaves all expanded
                            // touches to the pager.
                            bindings.viewPager.dispatchTouchEvent(event)
                        }
                    }
                    TrebuchetView.PanelState.COLLAPSED -> {
                        val contentView = contentViewContainer.view

                        if (contentView is TrebuchetContentView) {
                            // Traced for a non-intercepting gesture: DOWN goes to the content view
                            // and the pager, each MOVE goes to the pager only, and UP or CANCEL
                            // goes to both. If the content view intercepts, it gets every event,
                            // including DOWN, exactly once through the branch below.
                            when(event.actionMasked) {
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

                            if (contentViewInterceptTouchEvent) {
                                contentView.dispatchTouchEvent(event)
                            } else {
                                bindings.viewPager.dispatchTouchEvent(event)
                            }
                        } else {
                            bindings.viewPager.dispatchTouchEvent(event)
                        }
                    }
                    else -> {
                        // While DRAGGING or SETTLING, the pager receives every event.
                        bindings.viewPager.dispatchTouchEvent(event)
                    }
                }


                // Clears per-gesture state after the last finger lifts or the gesture is cancelled,
                // ready for the next ACTION_DOWN.
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    detectedDirection = null
                    actionDownDispatched = false
                    contentViewInterceptTouchEvent = false
                    scrollableContainerInterceptTouchEvent = false
                    scrollableContainerCanScrollUp = false
                }

                // Returning true for every event, ACTION_DOWN included, keeps the touch layer
                // receiving the rest of each gesture.
                return true
            }
        })

        bindings.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Used only for debug logging; an unknown state throws.
            fun pageScrollStateToString(state: Int): String {
               return when(state) {
                   ViewPager2.SCROLL_STATE_IDLE -> "SCROLL_STATE_IDLE"
                   ViewPager2.SCROLL_STATE_DRAGGING -> "SCROLL_STATE_DRAGGING"
                   ViewPager2.SCROLL_STATE_SETTLING -> "SCROLL_STATE_SETTLING"
                   else -> throw IllegalArgumentException()
                }
            }

            override fun onPageSelected(position: Int) {
                if (debug) {
                    Log.d(TAG, "onPageSelected() position=$position")
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (debug) {
                    Log.d(
                        TAG,
                        "onPageScrolled(): "
                        + "position="
                        + position
                        +", positionOffset="
                        + positionOffset +
                        ", positionOffsetPixels="
                        + positionOffsetPixels
                    )
                }
                // Position and offset are passed through unchanged. For example, halfway from page
                // 0 to page 1 gives position 0 and offset 0.5.
                for (listener in listeners) {
                    listener.onPanelScrolled(position, positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
               if (debug) {
                   Log.d(
                       TAG,
                       "onPageScrollStateChanged(): "
                       + "state="
                       + pageScrollStateToString(state))
               }

                // SCROLL_STATE_IDLE resolves from the settled page, and the other two pager states
                // map one to one onto DRAGGING and SETTLING.
                panelState = when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Only pages 0 and 1 exist, because the adapter reports two items.
                        when (val currentItem = bindings.viewPager.currentItem) {
                            0 -> TrebuchetView.PanelState.COLLAPSED
                            1 -> TrebuchetView.PanelState.EXPANDED
                            else -> throw NotImplementedError(
                                "trebuchet was implemented to for two pages. " +
                                    "currentItem=$currentItem"
                            )
                        }
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        TrebuchetView.PanelState.DRAGGING
                    }
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        TrebuchetView.PanelState.SETTLING
                    }
                    else -> {
                        throw IllegalArgumentException("unknown state: $state")
                    }
                }
               // Listeners are told after every pager state change, even when the mapped state
               // equals the previous one.
               for (listener in listeners) {
                   listener.onPanelStateChanged(panelState)
               }
            }
        })

        // The panel starts on page 0 without animation, consistent with the initial COLLAPSED
        // state.
        bindings.viewPager.setCurrentItem(0, false)

        // ViewPager2 holds its pages in an internal RecyclerView. The type check guards the
        // cast-free access before overscroll effects are turned off.
        if (
            bindings.viewPager.childCount > 0
            &&
            bindings.viewPager.getChildAt(0) is RecyclerView
        ) {
            bindings.viewPager.getChildAt(0).overScrollMode =
                View.OVER_SCROLL_NEVER
        }
    }

    override fun collapse() {
        // The move is animated. panelState changes only through the pager callbacks, so it is not
        // yet COLLAPSED when this returns.
        bindings.viewPager.setCurrentItem(0, true)
    }

    override fun expand() {
        // The move is animated, and panelState becomes EXPANDED only once the pager reports idle
        // on page 1.
        bindings.viewPager.setCurrentItem(1, true)
    }

    /**
     * This is the bottom view that receives COLLAPSED taps and any gesture it intercepts.
     */
    override val contentContainer: OneViewContainer
        get() = contentViewContainer

    override val firstHostOverlayContainer: OneViewContainer
        get() = adapter.firstContainer

    override val secondHostOverlayContainer: OneViewContainer
        get() = adapter.secondContainer
}
