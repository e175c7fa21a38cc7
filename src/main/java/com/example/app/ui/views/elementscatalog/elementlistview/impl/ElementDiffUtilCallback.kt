/*
 * Compares two snapshots of the element catalog list for DiffUtil. Headers match by name, section
 * items match by element name and dividers match by equality. Items of different kinds never
 * match.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

import androidx.recyclerview.widget.DiffUtil
import com.example.app.ui.views.elementscatalog.elementlistview.Item

class ElementDiffUtilCallback(
    private val oldItems: List<Item>,
    private val newItems: List<Item>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is Item.SectionHeader && new is Item.SectionHeader) {
            old.name == new.name
        } else if (old is Item.SectionItem && new is Item.SectionItem) {
            old.element.name == new.element.name
        } else if (old is Item.DividerItem && new is Item.DividerItem) {
            old == new
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // A header matched by name always counts as unchanged. A section item counts as changed
        // only when hasCheckBox differs, so changes to other element fields do not trigger a
        // rebind. Dividers and all other pairs always report changed contents.
        return when {
            old is Item.SectionHeader && new is Item.SectionHeader -> true
            old is Item.SectionItem && new is Item.SectionItem -> old.hasCheckBox == new.hasCheckBox
            else -> false
        }
    }
}
