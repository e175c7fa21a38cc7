package com.soldalio.trebuchetview.widget

import com.soldalio.trebuchetview.common.IObservableView
import com.soldalio.trebuchetview.containers.OneViewContainer

/**
 * Observers register through IObservableView and receive the Listener callbacks declared below.
 */
interface ITrebuchetViewWithTwoContainers : IObservableView<ITrebuchetViewWithTwoContainers.Listener> {

    val contentContainer: OneViewContainer

    val firstHostOverlayContainer: OneViewContainer

    val secondHostOverlayContainer: OneViewContainer

    val panelState: PanelState

    /**
     * Expands the panel.
     *
     * @param smoother whether to use the smooth scrolling effect.
     */
    fun expand(smoother: Boolean = false)

    /**
     * Collapses the panel.
     *
     * @param smoother whether to use the smooth scrolling effect.
     */
    fun collapse(smoother: Boolean = false)

    fun setSmoothScrollDuration(duration: Long)

    /**
     * There is a single EXPANDED value because this panel has one expand() call, unlike the
     * three-container variant.
     */
    enum class PanelState {
        DRAGGING,
        SETTLING,
        COLLAPSED,
        EXPANDED
    }

    interface Listener {

        fun onPanelStateChanged(state: PanelState)

        fun onPanelScrolled(position: Int, positionOffset: Float)
    }
}
