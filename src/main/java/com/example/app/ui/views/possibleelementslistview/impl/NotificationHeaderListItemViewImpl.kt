/*
 * Inflates the info row of the list and fills its title and message from an InfoItem. Taps on its
 * close button go through a ClickListener built on the given TimerOperator and are reported to
 * every registered listener.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutExploreListInfoItemBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.ui.views.possibleelementslistview.NotificationHeaderListItemView
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator

class NotificationHeaderListItemViewImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        timerOperator: TimerOperator
) : BaseObservableView<NotificationHeaderListItemView.Listener>(), NotificationHeaderListItemView {

    private val bindings: LayoutExploreListInfoItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_explore_list_info_item, parent, false)

    init {
        rootView = bindings.root

        // Only the close button is wired, so taps elsewhere on the row do nothing. Listeners get
        // no item, so the owner has to know which info row was bound.
        bindings.closeButton.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                for (listener in listeners) {
                    listener.onCloseButtonClicked()
                }
            }
        })
    }

    override fun bind(item: Item.InfoItem) {
        bindings.title.text = item.title
        bindings.message.text = item.message
    }

}
