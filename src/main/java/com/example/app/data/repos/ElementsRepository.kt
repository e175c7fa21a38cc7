/*
 * Loads the elements.json asset once at construction, turning each name into localized text and
 * setting base and final flags, then serves lookups from a map keyed by id. ReactionsRepository is
 * queried during construction, so it must already be usable.
 */
package com.example.app.data.repos

import android.content.Context
import android.util.Log
import com.example.app.data.Constants
import com.example.app.data.models.Element
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.text.Collator

class ElementsRepository(
    context: Context,
    gson: Gson,
    reactionsRepository: ReactionsRepository,
) {
    companion object {
        private const val TAG = "ElementsRepository"

        private val FOUR_BASE_ELEMENTS_IDS = Constants.BASE_ELEMENTS_IDS
    }

    private val data: MutableMap<Int, Element> = mutableMapOf()

    init {
        context.assets.open("elements.json").use {
            val elementsLoaded: Array<Element> = gson.fromJson(
                JsonReader(InputStreamReader(it)),
                Array<Element>::class.java
            )

            Log.d(TAG, "loaded: ${elementsLoaded.contentToString()}")

            elementsLoaded.forEach { element ->
                element.name = context.getString(
                    context.resources.getIdentifier(
                        element.name,
                        "string",
                        context.packageName
                    )
                )

                element.isBaseElement = element.id in FOUR_BASE_ELEMENTS_IDS
                // An element is final when ReactionsRepository reports no reaction with its id.
                element.isFinalElement = !reactionsRepository.hasAnyReactionWithThisElement(element.id)

                // A later entry with the same id overwrites an earlier one.
                data[element.id] = element
            }
        }

        Log.d(TAG, "loaded: $data")
    }

    fun findAll(): List<Element> {
        return ArrayList(data.values)
    }

    fun findAllElementsIds(): List<Int> {
        return data.values.map { it.id }
    }

    fun findAllSortedElementsIds(): List<Int> {
        // Uses the default-locale Collator, so the order follows locale rules rather than raw
        // character codes.
        return data.values.sortedWith(compareBy(Collator.getInstance()) { it.name }).map { it.id }
    }

    fun findOneById(id: Int): Element? {
        return data[id]
    }

    fun findOneByName(name: String): Element? {
        // Compares against the localized name exactly and returns the first match in map iteration
        // order.
        return data.values.firstOrNull { it.name == name }
    }

    fun count(): Int {
        return data.size
    }
}
