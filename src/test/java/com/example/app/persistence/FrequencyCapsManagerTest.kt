/*
 * Checks that FrequencyCapsManager grants a code only while each of its caps has room in its
 * window, and that grants kept by a Saver still count after restore.
 */
package com.example.app.persistence

import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class FrequencyCapsManagerTest {

    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * Returns true only if request called the grant callback before returning; the refuse
     * callback, or no callback at all, leaves it false.
     */
    private fun FrequencyCapsManager.grants(code: Int): Boolean {
        var granted = false
        request(code, { granted = true }, { granted = false })
        return granted
    }

    @Test
    fun grantsWithinItsCountThenRefuses() {
        val caps = FrequencyCapsManager(MemorySaver(mutableMapOf()))
        caps.addFrequencyCap(1, FrequencyCapsManager.FrequencyCap(2, day))

        assertEquals(listOf(true, true, false), List(3) { caps.grants(1) })
        assertEquals(true, caps.grants(2))
    }

    @Test
    fun grantsOlderThanTheWindowNoLongerCount() {
        // This grant is two days old, so it falls outside the one-day window: the first request
        // still passes, then the cap of one is full.
        val old = Date(System.currentTimeMillis() - 2 * day)
        val caps = FrequencyCapsManager(MemorySaver(mutableMapOf(1 to mutableListOf(old))))
        caps.restore()
        caps.addFrequencyCap(1, FrequencyCapsManager.FrequencyCap(1, day))

        assertEquals(listOf(true, false), List(2) { caps.grants(1) })
    }

    @Test
    fun everyCapOfACodeMustPass() {
        val caps = FrequencyCapsManager(MemorySaver(mutableMapOf()))
        caps.addFrequencyCap(1, FrequencyCapsManager.FrequencyCap(5, day))
        // With five per day but one per hour, the hourly cap alone refuses the second request.
        caps.addFrequencyCap(1, FrequencyCapsManager.FrequencyCap(1, TimeUnit.HOURS.toMillis(1)))

        assertEquals(listOf(true, false), List(2) { caps.grants(1) })
    }

    @Test
    fun savedGrantsStillCountAfterRestore() {
        val saver = MemorySaver<MutableMap<Int, MutableList<Date>>>(mutableMapOf())
        val cap = FrequencyCapsManager.FrequencyCap(1, day)
        FrequencyCapsManager(saver).apply {
            addFrequencyCap(1, cap)
            grants(1)
            save()
        }

        // This manager shares only the saver with the first one, so the refusal comes from the
        // saved grant.
        val restarted = FrequencyCapsManager(saver).apply {
            restore()
            addFrequencyCap(1, cap)
        }

        assertEquals(false, restarted.grants(1))
    }
}
