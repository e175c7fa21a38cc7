/*
 * Declares the navigation drawer view, whose listener gets one callback per menu entry plus a
 * shared callback for any handled selection.
 */
package com.example.app.ui.views.navigationview

import com.example.app.ui.common.IObservableView

interface NavigationView : IObservableView<NavigationView.Listener> {

    interface Listener {
        fun onContactButtonClicked()
        /**
         * The implementation fires this right after each item-specific callback, so it sees every
         * handled selection.
         */
        fun onAnyButtonClicked()
        fun onEncyclopediaButtonClicked()
        fun onGuideButtonClicked()
        fun onInviteButtonClicked()
        fun onOtherAppsButtonClicked()
        fun onRateButtonClicked()
        fun onSettingsButtonClicked()
        fun onShopButtonClicked()
        fun onDeveloperActionClicked()
    }
}
