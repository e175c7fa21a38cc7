/*
 * Keeps an in-memory list of ids that is loaded once at construction from a JSON file in
 * app-private storage, grown by add or addAll, and written back by save. Edits stay in memory
 * until save runs, and clear empties only the list, not the file. discoveredReactionsIds hands out
 * the live list, so readers see later changes.
 */
package com.example.app.data.discovered.datasources

import android.content.Context
import android.util.Log
import com.example.app.data.IOTools
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class UserDataSource(
    private val context: Context,
    private val gson: Gson,
) : DataSource {

    private val data = mutableListOf<Int>()

    init {
        try {
            val inputStream = context.openFileInput("discovered_reaction.json")
            val dataFromSave: Array<Int> = JsonReader(InputStreamReader(inputStream)).use {
                gson.fromJson(it, Array<Int>::class.java)
            }
            data.addAll(dataFromSave)
        } catch (e: Exception) {
            Log.e(TAG, "", e)
        }
    }

    fun add(id: Int) {
        // Duplicates are not checked, so an id added twice is also saved twice.
        data.add(id)
    }

    fun addAll(id: List<Int>) {
        data.addAll(id)
    }

    fun save() {
        val dataString = gson.toJson(data)
        // MODE_PRIVATE replaces the file's contents instead of appending to them.
        val outputStream = context.openFileOutput("discovered_reaction.json", Context.MODE_PRIVATE)
        IOTools.write(outputStream, dataString.toByteArray())
    }

    fun clear() = data.clear()

    override val discoveredReactionsIds: List<Int>
        get() = data

    companion object {
        private const val TAG = "UserDataSource"
    }
}
