/*
 * Sets up a vertical RecyclerView, its adapter and a call-to-action banner whose icon is loaded
 * from assets, then shows either the submitted items or an empty-state layout. Clicks from adapter
 * rows and from the banner both use one ThrottleFirstTimer instance. They are passed on to every
 * listener registered on this view, some under a different callback name. Call bind with the full
 * item list each time, because it decides which layout is visible and also hands the list to the
 * adapter.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.app.R
import com.example.app.databinding.LayoutPossibleElementsListBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.views.possibleelementslistview.Item
import com.example.app.ui.views.possibleelementslistview.PossibleElementsListView
import com.example.app.utility.clicklistener.ClickListener
import com.example.app.utility.clicklistener.ThrottleFirstTimer
import com.example.app.utility.clicklistener.TimerOperator
import com.example.app.utility.extensions.loadFromAssets

class PossibleElementsListImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?
) : BaseObservableView<PossibleElementsListView.Listener>(), PossibleElementsListView {

    private val timerOperator: TimerOperator
    private val binding = DataBindingUtil.inflate<LayoutPossibleElementsListBinding>(inflater, R.layout.layout_possible_elements_list, parent, false)
    private val adapter: Adapter

    init {
        rootView = binding.root
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        binding.recyclerView.setHasFixedSize(true)
        // Pool limits per view type: up to 16 element rows are kept for reuse, one each for the
        // wheel and colour-by-number headers, and two for info rows.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_ELEMENT_ITEM, 16)
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_CRAZY_WHEEL_HEADER, 1)
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_INFO_HEADER, 2)
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(Adapter.TYPE_COLOR_BY_NUMBER, 1)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // This must be assigned before the adapter is built, because the same instance goes to the
        // adapter and later to the banner button. The throttle window is the platform's long
        // animation duration.
        timerOperator = ThrottleFirstTimer(context.resources.getInteger(android.R.integer.config_longAnimTime))
        // Passes each adapter callback on to this view's listeners. Some names change on the way,
        // such as onInfoCloseButtonClicked becoming onInfoItemCloseButtonClicked.
        adapter = Adapter(object : Adapter.Listener {
            override fun onElementItemClicked(item: Item.ElementItem) {
                for (listener in listeners) {
                    listener.onElementItemClicked(item)
                }
            }

            override fun onCrazyWheelHeaderButtonClicked(item: Item.CrazyWheelHeader) {
                for (listener in listeners) {
                    listener.onCrazyWheelHeaderButtonClicked(item)
                }
            }

            override fun onInfoCloseButtonClicked(item: Item.InfoItem) {
                for (listener in listeners) {
                    listener.onInfoItemCloseButtonClicked(item)
                }
            }

            override fun onColorByNumberCloseButtonClicked() {
                for (listener in listeners) {
                    listener.onColorByNumberHeaderCloseButtonClicked()
                }
            }

            override fun onColorByNumberInstallButtonClicked(item: Item.ColorByNumberItem) {
                for (listener in listeners) {
                    listener.onColorByNumberHeaderInstallButtonClicked(item)
                }
            }
        }, timerOperator)
        binding.recyclerView.adapter = adapter

        val glide = Glide.with(rootView)
        // The corner radius is 8 dp converted to pixels and truncated. For example, at a density
        // of 2.625, 8 × 2.625 = 21 px.
        glide.loadFromAssets("img/great_alchemy_2_icon.png")
                .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()))
                .into(binding.icon)

        binding.callToAction.setOnClickListener(object : ClickListener(timerOperator) {
            override fun performClick(v: View) {
                for (listener in listeners) {
                    listener.onGreatAlchemy2InstallButtonClicked()
                }
            }
        })
    }

    override fun bind(items: List<Item>) {
        // The empty layout is shown whenever the list holds no element items.
        if (items.isNotEmpty()) {
            // For example, a list holding only an InfoItem and a CrazyWheelHeader has no element
            // item, so the RecyclerView is hidden even though those headers are still submitted.
            val elementItem = items.find { it is Item.ElementItem }
            if (elementItem == null) {
                // INVISIBLE, unlike GONE, keeps the hidden view's layout space.
                binding.recyclerView.visibility = View.INVISIBLE
                binding.emptyListLayout.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyListLayout.visibility = View.INVISIBLE
            }
        } else {
            binding.recyclerView.visibility = View.INVISIBLE
            binding.emptyListLayout.visibility = View.VISIBLE
        }

        // The list is submitted in every case, including when it is empty, so the adapter always
        // drops rows that are no longer current.
        adapter.submitList(items)
    }
}
