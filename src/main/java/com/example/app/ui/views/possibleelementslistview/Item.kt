/*
 * A closed set of row kinds for the possible-elements list, so a when over them must cover all
 * four.
 */
package com.example.app.ui.views.possibleelementslistview

import com.example.app.data.models.Element

sealed class Item {

    data class ColorByNumberItem(val isInstalled: Boolean) : Item()

    data class ElementItem(val element: Element) : Item() {
        /**
         * These flags are mutable and declared outside the constructor, so data-class equals,
         * hashCode and copy ignore them.
         */
        var isNew = false
        var hasResearch = false
    }

    data class InfoItem(val id: Int, val title: String, val message: String) : Item()

    data class CrazyWheelHeader(val hasTicket: Boolean = false) : Item()
}
