/*
 * Keeps a per-key stock count in memory, loading saved counts through the Saver as soon as it is
 * built and writing them back only when save() is called. use() takes one unit and reports through
 * Callback, or reports empty without changing anything.
 */
package com.example.app.persistence

import com.example.app.data.common.Saver
import java.io.IOException

class Inventory(private val saver: Saver<MutableMap<Int, Int>>) {

    interface Callback {
        fun onConsume()
        fun onEmpty()
    }

    private val data = mutableMapOf<Int, Int>()

    init {
        restore()
    }

    fun put(key: Int, amount: Int = 1) {
        data.getOrPut(key) { 0 } // just to initialize the default element
        data[key] = data.getOrElse(key) { 0 } + amount
    }

    fun getCapacity(key: Int): Int = data[key] ?: 0

    fun use(key: Int, cb: Callback) {
        if (getCapacity(key) > 0) {
            data[key] = data.getValue(key) - 1
            cb.onConsume()
        } else {
            cb.onEmpty()
        }
    }

    fun consume(key: Int) {
        // Unlike use(), there is no capacity check: the key must already be present, since
        // getValue throws NoSuchElementException otherwise, and the count can go below zero.
        data[key] = data.getValue(key) - 1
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

    fun contains(key: Int): Boolean = getCapacity(key) > 0
}
