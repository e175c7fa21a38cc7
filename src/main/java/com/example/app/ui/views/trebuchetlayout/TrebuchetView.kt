/*
 * Public contract for a two-page panel that can be collapsed or expanded, reports its state and
 * scroll progress to Listener observers, and exposes a content container plus two overlay
 * containers for callers to fill.
 */
package com.example.app.ui.views.trebuchetlayout

import com.example.app.ui.common.IObservableView
import com.example.app.ui.views.trebuchetlayout.containers.OneViewContainer

interface TrebuchetView : IObservableView<TrebuchetView.Listener> {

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

    fun collapse()
    fun expand()

    val panelState: PanelState

    val contentContainer: OneViewContainer
    val firstHostOverlayContainer: OneViewContainer
    val secondHostOverlayContainer: OneViewContainer
}
