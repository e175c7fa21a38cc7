/*
 * Supplies encyclopedia rows to a RecyclerView and lets a letter index jump to them. setItems
 * replaces the whole list and redraws every row. Each bound row gets the shared click listener,
 * its Item and a text color that alternates by position. getSections must run before
 * getPositionForSection, because only getSections fills sectionPositions.
 */
package com.example.app.ui.encyclopedia.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.ui.encyclopedia.EncyclopediaItemView
import com.example.app.ui.encyclopedia.Item

internal class Adapter(
    private val elementsRepository: ElementsRepository,
    private val reactionsRepository: ReactionsRepository,
    private val discoveredReactionRepository: DiscoveredReactionRepository,
    private val itemClickListener: EncyclopediaItemView.Listener
) : RecyclerView.Adapter<Adapter.ViewHolder>(), SectionIndexer {

    private val items = mutableListOf<Item>()
    /**
     * For each section index, this holds the adapter position where that letter first appears. It
     * is rebuilt from scratch on every getSections call.
     */
    private val sectionPositions = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            EncyclopediaItemViewImpl(
                inflater, parent, elementsRepository, reactionsRepository, discoveredReactionRepository
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.encyclopediaItemView.registerListener(itemClickListener)
        val element = items[position]
        holder.encyclopediaItemView.bindElement(element)
        // Odd positions get the primary color and even ones white, so row 0 is white, row 1
        // primary and row 2 white. Both branches set a color, so a recycled holder never keeps the
        // color of its previous row.
        if (position % 2 == 1) holder.encyclopediaItemView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context, R.color.colorPrimary
            )
        )
        else holder.encyclopediaItemView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context, android.R.color.white
            )
        )
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    // One section per distinct first letter of the element names, remembering where each starts
    override fun getSections(): Array<String> {
        val sections = mutableListOf<String>()
        sectionPositions.clear()
        for (i in 0 until items.size) {
            // The section letter comes from the element name looked up by id, not from the Item
            // itself. A letter is added only the first time it is seen, so sections follow list
            // order. For example, names Air, Ash and Brick give sections A and B at positions 0
            // and 2.
            val element = elementsRepository.findOneById(items[i].elementId)!!
            val firstNameLetter = element.name.first().uppercaseChar().toString()
            if (!sections.contains(firstNameLetter)) {
                sections.add(firstNameLetter)
                sectionPositions.add(i)
            }
        }
        return sections.toTypedArray()
    }

    /**
     * Reads the positions recorded by the most recent getSections call.
     */
    override fun getPositionForSection(sectionIndex: Int) = sectionPositions[sectionIndex]

    override fun getSectionForPosition(position: Int) = 0

    class ViewHolder(
        val encyclopediaItemView: EncyclopediaItemView
    ) : RecyclerView.ViewHolder(encyclopediaItemView.rootView)
}
