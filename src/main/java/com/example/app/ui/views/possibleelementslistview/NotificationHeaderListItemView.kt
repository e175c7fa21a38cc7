/*
 * Declares the notification header row, which shows an InfoItem through bind and reports taps on
 * its close button.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.ui.common.IObservableView

interface NotificationHeaderListItemView : IObservableView<NotificationHeaderListItemView.Listener> {

    interface Listener {

        fun onCloseButtonClicked()
    }

    fun bind(item: Item.InfoItem)
}
