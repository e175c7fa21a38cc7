/*
 * Tells the list's DiffUtil which old and new entries are the same row and whether a matched row
 * needs rebinding.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

import androidx.recyclerview.widget.DiffUtil
import com.example.app.ui.views.elementscatalog.elementlistview.Item

class ItemDiffUtilItemCallback : DiffUtil.ItemCallback<Item>() {

    /**
     * Headers match by name, element cells by element name and dividers by equality. Entries of
     * different kinds never match.
     */
    override fun areItemsTheSame(itemA: Item, itemB: Item): Boolean {
        return if (itemA is Item.SectionHeader && itemB is Item.SectionHeader) {
            itemA.name == itemB.name
        } else if (itemA is Item.SectionItem && itemB is Item.SectionItem) {
            itemA.element.name == itemB.element.name
        } else if (itemA is Item.DividerItem && itemB is Item.DividerItem) {
            itemA == itemB
        } else {
            false
        }
    }

    /**
     * Only hasCheckBox is compared for cells, so other changes to an element that keeps its name
     * don't rebind it. Dividers always rebind.
     */
    override fun areContentsTheSame(itemA: Item, itemB: Item): Boolean {
        return if (itemA is Item.SectionHeader && itemB is Item.SectionHeader) {
            true
        } else if (itemA is Item.SectionItem && itemB is Item.SectionItem) {
            itemA.hasCheckBox == itemB.hasCheckBox
        } else {
            false
        }
    }
}
