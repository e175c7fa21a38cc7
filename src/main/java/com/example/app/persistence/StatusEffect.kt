package com.example.app.persistence

import com.example.app.data.common.Saver
import java.io.IOException

class StatusEffect(
    private val saver: Saver<MutableMap<Int, Long>>
) {

    /**
     * Duration per key in milliseconds. A key with no rule here never expires in update().
     */
    private val rules = LinkedHashMap<Int, Long>() // [Key, Duration]
    /**
     * Time each key was last applied, as System.currentTimeMillis(), so it holds across reboots.
     */
    private val data = LinkedHashMap<Int, Long>() // [Key, Time]

    fun use(key: Int) {
        data[key] = System.currentTimeMillis()
    }

    // Drops every effect whose rule duration has run out
    fun update() {
        val current = System.currentTimeMillis()
        val iterator = data.entries.iterator()
        while (iterator.hasNext()) {
            val (key, appliedTime) = iterator.next()
            // The comparison is strict, so an effect applied at 1000 with duration 500 is still
            // active at 1500 and dropped from 1501.
            if (rules.containsKey(key) && appliedTime + rules.getValue(key) < current) {
                iterator.remove()
            }
        }
    }

    // Returns true if it still has an effect
    fun hasEffect(key: Int): Boolean = data.containsKey(key)

    fun setRule(key: Int, duration : Long) {
        rules[key] = duration
    }

    fun save() {
        saver.save(data)
    }

    fun restore() {
        // Cleared first, so an IOException leaves no effects at all rather than stale ones.
        data.clear()
        try {
            data.putAll(saver.restore())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
