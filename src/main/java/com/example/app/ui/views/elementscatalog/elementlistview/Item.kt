/*
 * Row models for the element list: section headers, coloured dividers and element rows, which the
 * adapter tells apart by their concrete type.
 */
package com.example.app.ui.views.elementscatalog.elementlistview

import android.graphics.Color
import com.example.app.data.models.Element

sealed class Item {

    class SectionHeader(val name: String): Item() {
        override fun toString(): String = name
    }

    class DividerItem(val color: Int = Color.WHITE, val horizontalSpace: Float = 0f): Item() {

        /**
         * Equality compares colour and spacing, so two dividers with the same values count as
         * equal, and hashCode uses the same two fields to stay consistent with it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DividerItem
            if (color != other.color) return false
            return horizontalSpace == other.horizontalSpace
        }

        override fun hashCode(): Int = color * 31 + horizontalSpace.hashCode()
    }

    class SectionItem(val element: Element): Item() {
        /**
         * A mutable flag that the row view and the adapter read. Only rows with it set can be
         * checked or long-pressed into selection.
         */
        var hasCheckBox = false

        override fun toString(): String {
            element.copy()
            return element.name
        }
    }

}
