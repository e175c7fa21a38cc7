/*
 * Holds a set of element ids in memory and persists it through a Saver, which restore reads back
 * into the set.
 */
package com.example.app.data.repos

import com.example.app.data.common.Saver
import java.io.IOException

class CheatedElementsRepository(
    private val saver: Saver<Set<Int>>,
) {
    private val data: MutableSet<Int> = mutableSetOf()

    fun add(elementId: Int) {
        data.add(elementId)
    }

    fun save() {
        saver.save(data)
    }

    fun restore() {
        // Cleared first, so a failed restore leaves the set empty.
        data.clear()

        try {
            data.addAll(saver.restore())

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun clear() {
        data.clear()
    }

    fun getElementsIds(): Set<Int> {
        return data
    }
}
