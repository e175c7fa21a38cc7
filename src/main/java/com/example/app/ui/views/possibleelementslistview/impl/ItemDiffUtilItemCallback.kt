/*
 * Tells DiffUtil how to match and compare items of the four Item kinds. Items of different kinds
 * never match.
 */
package com.example.app.ui.views.possibleelementslistview.impl

import androidx.recyclerview.widget.DiffUtil
import com.example.app.ui.views.possibleelementslistview.Item

class ItemDiffUtilItemCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is Item.ElementItem && newItem is Item.ElementItem -> {
                oldItem.element.id == newItem.element.id }
            // Headers match only when hasTicket is equal, so a flipped ticket flag counts as
            // removing one header and inserting another.
            oldItem is Item.CrazyWheelHeader && newItem is Item.CrazyWheelHeader -> {
                oldItem.hasTicket == newItem.hasTicket }
            oldItem is Item.InfoItem && newItem is Item.InfoItem -> {
                oldItem.id == newItem.id }
            oldItem is Item.ColorByNumberItem && newItem is Item.ColorByNumberItem -> {
                oldItem == newItem }
            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            // Only element rows compare contents. With the same id but isNew true and then false,
            // this returns false and the row is bound again. Every other kind always returns
            // false, so it is bound again on each diff.
            oldItem is Item.ElementItem && newItem is Item.ElementItem -> {
                oldItem.isNew == newItem.isNew &&
                    oldItem.hasResearch == newItem.hasResearch}
            else -> false
        }
    }
}
