package com.example.app.persistence

import com.example.app.data.common.Saver
import java.io.IOException

/**
 * Can be used to count the usage of data entries.
 * It also supports a category system.
 */
class UsageCounter(
    private val saver: Saver<MutableMap<Int, MutableMap<String, Int>>>
) {

    /**
     * Category -> (entry key -> count). Int keys are stored as decimal strings, so use(5) and
     * use("5") share one counter.
     */
    private val data = LinkedHashMap<Int, MutableMap<String, Int>>()

    /**
     * Increments the usage counter of an entry.
     * @return Returns the updated usage count.
     */
    fun use(key: Int, categoryKey: Int = DEFAULT_CATEGORY): Int {
        val categoryMap = data.getOrPut(categoryKey) { LinkedHashMap() }
        val stringKey = key.toString()
        val previous: Int = categoryMap.getOrPut(stringKey) { 0 }
        val updated = previous + 1
        categoryMap[stringKey] = updated

        return updated
    }

    fun use(key: String, categoryKey: Int = DEFAULT_CATEGORY): Int {
        val categoryMap = data.getOrPut(categoryKey) { LinkedHashMap() }
        val previous: Int = categoryMap.getOrPut(key) { 0 }
        val updated = previous + 1
        categoryMap[key] = updated

        return updated
    }

    fun save() {
        saver.save(data)
    }

    fun restore() {
        data.clear()
        try {
            data.putAll(saver.restore())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Removes all entries of the category
     */
    fun clear(category: Int) {
        // The emptied category map stays in data and is still saved.
        data[category]?.clear()
    }

    /**
     * Gives information about the usage count of an entry.
     * @return Returns the usage count. If the entry has not been used yet, zero will be returned.
     */
    fun getUsageCount(key: Int, categoryKey: Int = DEFAULT_CATEGORY): Int {
        // Reading also inserts the category and a zero entry, so plain lookups add keys that
        // getMostUsageElements and save() will include.
        val categoryMap = data.getOrPut(categoryKey) { LinkedHashMap() }
        return categoryMap.getOrPut(key.toString()) { 0 }
    }

    fun getUsageCount(key: String, categoryKey: Int = DEFAULT_CATEGORY): Int {
        val categoryMap = data.getOrPut(categoryKey) { LinkedHashMap() }
        return categoryMap.getOrPut(key) { 0 }
    }

    fun getMostUsageElements(categoryKey: Int = DEFAULT_CATEGORY, limit: Int): List<Int> {
        val categoryMap = data.getOrPut(categoryKey) { LinkedHashMap() }
        // Every key in the category must parse as an Int, or toInt() throws NumberFormatException.
        // The sort is stable, so ties keep insertion order: {"3":2, "7":5, "1":2} with limit 2
        // gives [7, 3].
        return categoryMap.toList().sortedByDescending { (_, value) -> value }.map { (key, _) -> key.toInt()}.take(limit)
    }

    companion object {
        const val DEFAULT_CATEGORY = -1
    }
}
