/*
 * Checks that UsageCounter counts uses per key inside a category, clears one category at a time
 * and restores saved counts through a MemorySaver.
 */
package com.example.app.persistence

import org.junit.Assert.assertEquals
import org.junit.Test

class UsageCounterTest {

    @Test
    fun countsEachKeyWithinItsCategory() {
        val counter = UsageCounter(MemorySaver(mutableMapOf()))

        assertEquals(1, counter.use(7))
        assertEquals(2, counter.use(7))
        // Category 3 keeps its own count for key 7, so it starts again at 1.
        assertEquals(1, counter.use(7, categoryKey = 3))

        assertEquals(2, counter.getUsageCount(7))
        assertEquals(1, counter.getUsageCount(7, categoryKey = 3))
        // A key that was never used reads 0.
        assertEquals(0, counter.getUsageCount(8))
    }

    @Test
    fun clearEmptiesOnlyThatCategory() {
        val counter = UsageCounter(MemorySaver(mutableMapOf()))
        counter.use(7)
        counter.use("discoveryStep_25", categoryKey = 3)

        counter.clear(3)

        assertEquals(1, counter.getUsageCount(7))
        assertEquals(0, counter.getUsageCount("discoveryStep_25", categoryKey = 3))
    }

    @Test
    fun savedCountsSurviveRestore() {
        val saver = MemorySaver<MutableMap<Int, MutableMap<String, Int>>>(mutableMapOf())
        UsageCounter(saver).apply {
            use(7)
            save()
        }

        val restarted = UsageCounter(saver).apply { restore() }

        // The restored count of 1 makes this use return 2.
        assertEquals(2, restarted.use(7))
    }
}
