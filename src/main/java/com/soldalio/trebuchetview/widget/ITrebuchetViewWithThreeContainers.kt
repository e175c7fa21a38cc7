package com.soldalio.trebuchetview.widget

import com.soldalio.trebuchetview.common.IObservableView
import com.soldalio.trebuchetview.containers.OneViewContainer

/**
 * Observers register through IObservableView and receive the Listener callbacks declared below.
 */
interface ITrebuchetViewWithThreeContainers : IObservableView<ITrebuchetViewWithThreeContainers.Listener> {

    val contentContainer: OneViewContainer

    val firstHostOverlayContainer: OneViewContainer

    val secondHostOverlayContainer: OneViewContainer

    val thirdHostOverlayContainer: OneViewContainer

    val panelState: PanelState

    /**
     * Expands the panel to the top.
     *
     * @param smoother whether to use the smooth scrolling effect.
     */
    fun expandTop(smoother: Boolean = false)

    /**
     * Expands the panel to the bottom.
     *
     * @param smoother whether to use the smooth scrolling effect.
     */
    fun expandBottom(smoother: Boolean = false)

    /**
     * Collapses the panel.
     *
     * @param smoother whether to use the smooth scrolling effect.
     */
    fun collapse(smoother: Boolean = false)

    fun setSmoothScrollDuration(duration: Long)

    /**
     * Unlike the two-container panel, this one expands in two directions, so there are separate
     * EXPANDED_BOTTOM and EXPANDED_TOP states.
     */
    enum class PanelState {
        DRAGGING,
        SETTLING,
        COLLAPSED,
        EXPANDED_BOTTOM,
        EXPANDED_TOP
    }

    interface Listener {

        fun onPanelStateChanged(state: PanelState)

        fun onPanelScrolled(position: Int, positionOffset: Float)
    }
}
