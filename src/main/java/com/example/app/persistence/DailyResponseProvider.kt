/*
 * Grants each integer key at most once per calendar day, as judged by DateUtils.isSameDay on the
 * injected clock's time. The last granted time for each key lives in an in-memory map. save()
 * hands that map to the Saver, and restore() replaces the map's contents with what the Saver
 * returns.
 */
package com.example.app.persistence

import com.example.app.data.common.Saver
import com.example.app.utility.DateUtils
import com.example.app.utility.TimeProvider
import java.io.IOException

class DailyResponseProvider(
    private val saver: Saver<MutableMap<Int, Long>>,
    private val timeProvider: TimeProvider
) {

    private val data = mutableMapOf<Int, Long>()
    private val dateUtils = DateUtils()

    fun request(key: Int): Boolean {
        val itemTime = data[key]
        val now = timeProvider.currentTimeMillis()

        // A refusal leaves the stored time alone, so the key stays blocked until the day changes;
        // the first request for an unseen key is always granted.
        val positiveResponse = if (itemTime != null) {
            val inSameDay = dateUtils.isSameDay(itemTime, now)
            if (!inSameDay) {
                data[key] = now
            }

            !inSameDay
        } else {
            data[key] = now
            true
        }

        return positiveResponse
    }

    fun request(key: Int, positiveCallback: () -> Unit) {
        if (request(key)) {
            positiveCallback()
        }
    }

    fun save() {
        saver.save(data)
    }

    fun restore() {
        data.clear()

        try {
            val savedData = saver.restore()
            data.putAll(savedData)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
