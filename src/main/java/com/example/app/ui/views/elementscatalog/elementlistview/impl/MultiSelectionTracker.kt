/*
 * Keeps a set of selected integer keys and informs listeners of each change. Every mutation
 * reports onSelectionChanged first, then onSelectionBegin or onSelectionEnd if the set became
 * non-empty or empty.
 */
package com.example.app.ui.views.elementscatalog.elementlistview.impl

class MultiSelectionTracker {

    private val listeners = mutableSetOf<Listener>()

    private val selections = mutableSetOf<Int>()

    fun registerListener(listener: Listener) = listeners.add(listener)

    fun unregisterListener(listener: Listener) = listeners.remove(listener)

    fun hasSelections() = selections.isNotEmpty()

    fun isSelected(key: Int) = selections.contains(key)

    /**
     * Returns the live mutable set, not a copy, so callers see later changes and can alter it.
     */
    fun getSelections() = selections

    fun select(key: Int) {
        // The size is read before adding, so begin fires only for the first key. Re-adding a key
        // that is already selected still reports a change.
        val selectedCount = selections.size
        selections.add(key)
        listeners.forEach { it.onSelectionChanged(this) }

        if (selectedCount == 0) {
            listeners.forEach { it.onSelectionBegin() }
        }
    }

    fun deselect(key: Int) {
        selections.remove(key)
        listeners.forEach { it.onSelectionChanged(this) }
        // End fires whenever the set is empty afterwards, even if the key was absent and nothing
        // had been selected.
        if (selections.size == 0) {
            listeners.forEach { it.onSelectionEnd() }
        }
    }

    fun clearSelection() {
        if (selections.isNotEmpty()) {
            selections.clear()
            listeners.forEach { it.onSelectionChanged(this) }
            listeners.forEach { it.onSelectionEnd() }
        }
    }

    interface Listener {
        fun onSelectionBegin()
        fun onSelectionChanged(tracker: MultiSelectionTracker)
        fun onSelectionEnd()
    }
}
