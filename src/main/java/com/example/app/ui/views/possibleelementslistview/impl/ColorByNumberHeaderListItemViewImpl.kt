/*
 * Inflates the color-by-number header row and relays its close and install button taps to every
 * registered listener. Each button gets a ClickListener built from the shared TimerOperator, whose
 * performClick fans the tap out. bind only switches the install button's label.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutColorByNumberHeaderBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.possibleelementslistview.ColorByNumberHeaderListItemView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.TimerOperator

class ColorByNumberHeaderListItemViewImpl constructor(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    timerOperator: TimerOperator,
) : BaseObservableView<ColorByNumberHeaderListItemView.Listener>(),
    ColorByNumberHeaderListItemView {

    private val bindings: LayoutColorByNumberHeaderBinding
    init {
        // attachToParent is false because the RecyclerView adds the row itself. The rootView set
        // next is the view that the adapter's view holder is built on.
        bindings = DataBindingUtil.inflate<LayoutColorByNumberHeaderBinding>(
            inflater,
            R.layout.layout_color_by_number_header,
            parent,
            false
        )

        rootView = bindings.root

        bindings.closeButton.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                listeners.forEach { listener ->
                    listener.onCloseButtonClicked()
                }
            }
        })

        bindings.installButton.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                listeners.forEach { listener ->
                    listener.onInstallButtonClicked()
                }
            }
        })
    }

    /**
     * The label depends only on isInstalled: true shows the claim text and false shows the install
     * text. The button fires the same callback in both states, so the listener decides what an
     * install tap means.
     */
    override fun bind(item: Item.ColorByNumberItem) {
        if (item.isInstalled) {
            bindings.installButtonText.text = context.getString(R.string.color_by_number_header_claim)
        } else {
            bindings.installButtonText.text = context.getString(R.string.color_by_number_header_install)
        }
    }
}
