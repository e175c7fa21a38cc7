/*
 * Checks that an observer replaying ObservableArrayList's insert and remove events onto its own
 * copy ends up with the list's contents, and that a bulk removal and an empty addAll send the
 * expected number of events.
 */
package com.example.app.utility.collect

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableArrayListTest {

    @Test
    fun anObserverReplayingTheEventsKeepsItsCopyInStep() {
        val list = ObservableArrayList<String>().apply { addAll(listOf("a", "b", "c", "b", "d", "e")) }
        val copy = list.toMutableList()
        var events = 0
        list.addObserver(object : ObservableList.Observer<String> {
            override fun onItemRangeInserted(sender: ObservableList<String>, positionStart: Int, itemCount: Int, inserted: List<String>) {
                events++
                copy.addAll(positionStart, inserted)
            }

            override fun onItemRangeChanged(sender: ObservableList<String>, positionStart: Int, itemCount: Int) {
                events++
            }

            override fun onItemRangeRemoved(sender: ObservableList<String>, positionStart: Int, itemCount: Int, removed: List<String>) {
                events++
                assertEquals(removed, copy.subList(positionStart, positionStart + itemCount).toList())
                // Each removeAt shifts the rest left, so removing at positionStart itemCount times
                // cuts the whole range.
                repeat(itemCount) { copy.removeAt(positionStart) }
            }
        })

        // Both "b"s go, "b" and "d" stand together, "x" is absent.
        list.removeAll(listOf("b", "d", "x"))
        list.addAll(emptyList())

        assertEquals(listOf("a", "c", "e"), copy)
        // This holds only if the lone "b" and the adjacent "b", "d" each come as one removal
        // event, and the empty addAll sends none.
        assertEquals(2, events)
    }
}
