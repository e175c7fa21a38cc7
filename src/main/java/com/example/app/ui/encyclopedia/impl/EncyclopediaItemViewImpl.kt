/*
 * Renders one encyclopedia row with the element's picture, its name and how it is made.
 * bindElement looks the element up by id and branches on the discovered flag. Discovered rows are
 * clickable and show the element image from assets. Undiscovered rows show a white-tinted help
 * icon and have no click handler. The recipe text comes from joining the reactions that produce
 * the element with the ids of discovered reactions.
 */
package com.example.app.ui.encyclopedia.impl

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.databinding.LayoutEncyclopediaItemBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.encyclopedia.EncyclopediaItemView
import com.example.app.ui.encyclopedia.Item
import com.example.app.utility.extensions.loadFromAssets

internal class EncyclopediaItemViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val elementsRepository: ElementsRepository,
    private val reactionsRepository: ReactionsRepository,
    private val discoveredReactionRepository: DiscoveredReactionRepository
) : BaseObservableView<EncyclopediaItemView.Listener>(), EncyclopediaItemView {

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the root itself.
     */
    private val bindings =
        DataBindingUtil.inflate<LayoutEncyclopediaItemBinding>(inflater, R.layout.layout_encyclopedia_item, parent, false)

    init {
        rootView = bindings.root
    }

    override fun bindElement(item: Item) {
        val element = elementsRepository.findOneById(item.elementId)
        if (item.discovered) {
            // A click forwards this item's elementId to every registered listener.
            rootView.setOnClickListener {
                listeners.forEach { it.onItemClick(item.elementId) }
            }
            // Views are recycled, so the tint set for an undiscovered item must be cleared here.
            // Otherwise it would stay on the image.
            bindings.imageView.clearColorFilter()
            element?.let {
                Glide.with(rootView)
                    .loadFromAssets("graphics/${element.imagePath}")
                    .into(bindings.imageView)
            }
        } else {
            // Removing the handler keeps a recycled row from staying clickable once it shows an
            // undiscovered item.
            rootView.setOnClickListener(null)
            bindings.imageView.setColorFilter(Color.WHITE)
            Glide.with(rootView)
                .load(R.drawable.ic_help_outline_black_24dp)
                .into(bindings.imageView)
        }
        // If no element matches the id, the name and combination texts keep whatever they showed
        // before.
        element?.let {
            bindings.nameView.text = element.name
            // Shows the substrates of the first discovered reaction producing this element
            val combination: String = if (item.discovered) {
                val reactionsIds = reactionsRepository.findReactionsWithElementAsProduct(element.id).map { it.id }
                val discoveredReactionsIds = discoveredReactionRepository.getDiscoveredReactionsIds()
                // Only reactions that both produce this element and have been discovered remain.
                // The order follows reactionsIds, so the first one is the earliest such reaction
                // in repository order.
                val discoveredReactionIdIntersectRecipesIds = reactionsIds.intersect(discoveredReactionsIds)
                if (discoveredReactionIdIntersectRecipesIds.isEmpty()) {
                    // When no producing reaction is discovered, base elements show the
                    // base_element string and all others show "? + ?".
                    if (element.isBaseElement) {
                        context.getString(R.string.base_element)
                    } else {
                        "? + ?"
                    }
                } else {
                    val recipe = reactionsRepository.findOneById(discoveredReactionIdIntersectRecipesIds.first())!!
                    // Each substrate repeats its element name quantity times. For example,
                    // substrates Water with quantity 2 and Fire with quantity 1 give "Water +
                    // Water + Fire".
                    recipe.substrates.map { substrate ->
                        val elementStrings = (0 until substrate.quantity).map { elementsRepository.findOneById(substrate.elementId)!!.name }
                        elementStrings.joinToString(" + ")
                    }.joinToString(" + ")
                }
            } else {
                "? + ?"
            }
            bindings.combination.text = combination
        }
    }

    /**
     * The name and the combination text always share one color.
     */
    override fun setTextColor(color: Int) {
        bindings.nameView.setTextColor(color)
        bindings.combination.setTextColor(color)
    }

}
