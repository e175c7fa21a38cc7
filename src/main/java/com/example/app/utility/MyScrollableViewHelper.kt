/*
 * Supplies the scroll position that the sliding panel library asks for, with handling only for
 * RecyclerView. When sliding up, it returns 1 while the list can scroll toward its top. After that
 * it keeps returning 1 until reset clears the latch; otherwise it returns -1. When sliding down,
 * it returns the distance from the visible bottom to the last child's bottom. Any other view
 * reports 0.
 */
package com.example.app.utility

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.ScrollableViewHelper

class MyScrollableViewHelper : ScrollableViewHelper() {
    /**
     * The latch is set once the list could scroll up and is cleared only by reset(), so 1 keeps
     * being returned after the list reaches its top.
     */
    private var scrollingRecyclerView = false

    override fun getScrollableViewScrollPosition(scrollableView: View, isSlidingUp: Boolean): Int {
        var scrollState: Int

        if (scrollableView is RecyclerView) {
            if (isSlidingUp) {
                if (scrollableView.canScrollVertically(-1)) {
                    // the list can still scroll towards its top
                    scrollState = 1
                    scrollingRecyclerView = true
                    Log.d(TAG, "scroll recyclerView")
                } else {
                    if (scrollingRecyclerView) {
                        scrollState = 1
                        Log.d(TAG, "scroll recyclerView limit")
                    } else {
                        // scroll the panel.
                        scrollState = -1
                        Log.d(TAG, "slide panel")
                    }
                }
            } else {
                Log.d(TAG, "getScrollableViewScrollPosition() called")
                val recyclerView = scrollableView
                val lastChild = recyclerView.getChildAt(recyclerView.childCount - 1)
                // Last child bottom 900, height 800, scrollY 0 gives 100; no child gives 0.
                val distanceToBottom =
                    if (lastChild == null) 0 else lastChild.bottom - (recyclerView.height + recyclerView.scrollY)
                scrollState = distanceToBottom
            }
        } else {
            scrollState = 0
        }
        return scrollState
    }

    /**
     * Clears the latch so that the next upward query at the list's top returns -1 again.
     */
    fun reset() {
        scrollingRecyclerView = false
    }

    companion object {
        private const val TAG = "NestedScrollableVH"
    }
}
