/*
 * Throttles actions per integer request code against any number of caps; each cap allows at most
 * amount grants within a trailing window of milliseconds. addFrequencyCap registers the rules.
 * Each request overload checks every cap for its code against the dates of earlier grants, appends
 * the current Date when all caps pass, then calls the matching callback. Only the history goes
 * through the Saver, so rules live in memory and must be added again for each instance.
 */
package com.example.app.persistence

import com.example.app.data.common.Saver
import java.io.IOException
import java.io.Serializable
import java.util.Date

class FrequencyCapsManager(
    private val saver: Saver<MutableMap<Int, MutableList<Date>>>
) {

    class FrequencyCap(
        internal var amount: Int,
        internal var milliseconds: Long
    ) : Serializable

    interface Callback {
        fun onGranted()
        fun onRefused()
    }

    open class CallbackAdapter : Callback {
        override fun onGranted() {}
        override fun onRefused() {}
    }

    private val ruleMap = mutableMapOf<Int, MutableList<FrequencyCap>>() // key = request code
    private var history = mutableMapOf<Int, MutableList<Date>>() // key = request code, value = dates of granted requests

    fun addFrequencyCap(requestCode: Int, frequencyCap: FrequencyCap) {
        (ruleMap.getOrPut(requestCode, { mutableListOf() }))
            .add(frequencyCap)
    }

    fun request(requestCode: Int, callback: Callback) {
        //check rules

        val result = ruleMap.getOrPut(requestCode, { mutableListOf() }).fold(true) { acc, rule ->
            val numberOfResponses = numberOfResponsesFromLastMilliseconds(requestCode, rule.milliseconds)
            // Example: with a cap of amount 3 over 86400000 ms and grants 1 h, 5 h and 20 h ago,
            // the count is 3, which is not below 3, so the request is refused; a code with no caps
            // folds to true and is always granted.
            acc && numberOfResponses < rule.amount
        }

        if (result) {
            (history.getOrPut(requestCode, { mutableListOf() })).add(Date())
            // The date is recorded before onGranted runs, so a save() made inside the callback
            // already includes it.
            callback.onGranted()
        } else {
            callback.onRefused()
        }
    }

    fun request(requestCode: Int, positiveCallback: () -> Unit) {
        //check rules

        val result = ruleMap.getOrPut(requestCode, { mutableListOf() }).fold(true) { acc, rule ->
            val numberOfResponses = numberOfResponsesFromLastMilliseconds(requestCode, rule.milliseconds)
            acc && numberOfResponses < rule.amount

        }

        if (result) {
            (history.getOrPut(requestCode, { mutableListOf() })).add(Date())
            positiveCallback()
        }
    }

    fun request(requestCode: Int, positiveCallback: () -> Unit, negativeCallback: () -> Unit) {
        //check rules

        val result = ruleMap.getOrPut(requestCode, { mutableListOf() }).fold(true) { acc, rule ->
            val numberOfResponses = numberOfResponsesFromLastMilliseconds(requestCode, rule.milliseconds)
            acc && numberOfResponses < rule.amount
        }

        if (result) {
            (history.getOrPut(requestCode, { mutableListOf() })).add(Date())
            positiveCallback()
        } else {
            negativeCallback()
        }
    }

    fun clearHistoryOf(requestCode: Int) {
        history.getOrPut(requestCode, { mutableListOf() })
            .clear()
    }

    fun clearHistory() {
        history.clear()
    }

    fun save() {
        saver.save(history)
    }

    /**
     * A failed restore leaves history empty, which lets every capped code through again.
     */
    fun restore() {
        history.clear()

        try {
            val savedData = saver.restore()
            history.putAll(savedData)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Dates exactly milliseconds old no longer count; old dates stay in the list, and an unknown
     * code gets an empty list inserted.
     */
    private fun numberOfResponsesFromLastMilliseconds(requestCode: Int, milliseconds: Long): Int {
        val now = Date().time

        return (history.getOrPut(requestCode, { mutableListOf() }))
            .filter {
                val lastMilliseconds = now - it.time
                lastMilliseconds < milliseconds
            }.count()
    }
}
