/*
 * Tracks discovered reaction ids as a pending in-memory list on top of those already held by
 * UserDataSource; save moves the pending ids into the data source before persisting it.
 */
package com.example.app.data.repos

import android.content.Context
import com.example.app.data.discovered.datasources.UserDataSource

class DiscoveredReactionRepository(
    val context: Context,
    private val userDataSource: UserDataSource,
) {
    private val pendingData: MutableList<Int> = mutableListOf()

    fun getDiscoveredReactionsIds(): List<Int> {
        // Pending ids come first, and duplicates are not removed.
        return pendingData + userDataSource.discoveredReactionsIds
    }

    fun wasDiscovered(reactionId: Int): Boolean {
        return getDiscoveredReactionsIds().contains(reactionId)
    }

    fun add(reactionId: Int) {
        pendingData.add(reactionId)
    }

    fun save() {
        userDataSource.addAll(pendingData)
        pendingData.clear()

        userDataSource.save()
    }

    fun clear() {
        pendingData.clear()
        userDataSource.clear()
    }
}
