/*
 * Declares queries for reactions and elements that are available but not yet discovered; one
 * overload takes a list of available element ids.
 */
package com.example.app.data.repos

import com.example.app.data.models.Element
import com.example.app.data.models.Reaction

interface UndiscoveredAvailableRepository {
    fun getAllUndiscoveredAvailableReactions(): List<Reaction>
    fun getAllUndiscoveredAvailableElements(): List<Element>
    fun getAllUndiscoveredAvailableElements(availableElementsIds: List<Int>): List<Element>
    fun getAllUndiscoveredAvailableElementIds(): List<Int>
}
