/*
 * Reads the reaction list bundled in the app's assets as a JSON array and parses it with Gson into
 * Reaction objects, rereading the file on every call.
 */
package com.example.app.data

import android.content.Context
import com.example.app.data.models.Reaction
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class ReactionsDataSource(
    private val context: Context,
    private val gson: Gson
) {

    fun getReactions(): Array<Reaction> {
        val inputStream = context.assets.open("reactions.json")
        // Closing the reader also closes the asset stream, even when parsing throws.
        return JsonReader(InputStreamReader(inputStream)).use {
            gson.fromJson(it, Array<Reaction>::class.java)
        }
    }
}
