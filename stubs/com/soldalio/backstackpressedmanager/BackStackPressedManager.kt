// Stand-in for com.soldalio.backstackpressedmanager (not served): the activity's back stack of fragment back
// handlers. An entry names a fragment class and the key of a handler that fragment registered; a back press pops
// entries, newest first, and runs their handlers until one consumes it. The entries survive onSaveInstanceState.
package com.soldalio.backstackpressedmanager

import android.os.Bundle

class BackStackPressedManager {

    private class Entry(val id: Int, val fragmentName: String, val runnableKey: String)

    private val entries = ArrayList<Entry>()
    private val fragmentAdapters = mutableListOf<FragmentAdapter>()

    val backStackEntryCount: Int
        get() = entries.size

    fun addToBackStack(id: Int, fragmentName: String, runnableKey: String) {
        entries.add(Entry(id, fragmentName, runnableKey))
    }

    internal fun register(fragmentAdapter: FragmentAdapter) {
        fragmentAdapters.add(fragmentAdapter)
    }

    internal fun unregister(fragmentAdapter: FragmentAdapter) {
        fragmentAdapters.remove(fragmentAdapter)
        entries.removeAll { it.fragmentName == fragmentAdapter.fragmentName }
    }

    internal fun onBackPressed(): Boolean {
        while (entries.isNotEmpty()) {
            val entry = entries.removeAt(entries.lastIndex)
            val listener = fragmentAdapters.lastOrNull { it.fragmentName == entry.fragmentName }
                ?.findRunnable(entry.runnableKey)
            if (listener?.onBackPressed() == true) return true
        }
        return false
    }

    internal fun save(outState: Bundle) {
        outState.putIntArray(KEY_IDS, entries.map { it.id }.toIntArray())
        outState.putStringArrayList(KEY_FRAGMENTS, ArrayList(entries.map { it.fragmentName }))
        outState.putStringArrayList(KEY_RUNNABLES, ArrayList(entries.map { it.runnableKey }))
    }

    internal fun restore(savedInstanceState: Bundle) {
        val ids = savedInstanceState.getIntArray(KEY_IDS) ?: return
        val fragments = savedInstanceState.getStringArrayList(KEY_FRAGMENTS) ?: return
        val runnables = savedInstanceState.getStringArrayList(KEY_RUNNABLES) ?: return
        entries.clear()
        ids.indices.forEach { entries.add(Entry(ids[it], fragments[it], runnables[it])) }
    }

    private companion object {
        const val KEY_IDS = "backstackpressedmanager.ids"
        const val KEY_FRAGMENTS = "backstackpressedmanager.fragments"
        const val KEY_RUNNABLES = "backstackpressedmanager.runnables"
    }
}
