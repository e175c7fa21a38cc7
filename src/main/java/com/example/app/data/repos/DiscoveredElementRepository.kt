/*
 * Derives which elements count as discovered. These are the products of each discovered reaction
 * that ReactionsRepository can find, plus the cheated ids and the base ids from Constants, with
 * duplicates removed.
 */
package com.example.app.data.repos

import com.example.app.data.Constants
import com.example.app.data.models.Element

class DiscoveredElementRepository(
    private val discoveredReactionRepository: DiscoveredReactionRepository,
    private val cheatedElementsRepository: CheatedElementsRepository,
    private val reactionsRepository: ReactionsRepository,
    private val elementsRepository: ElementsRepository,
) {
    companion object {
        private const val TAG = "DiscoveredSubstrateRepo"

        private val FOUR_BASE_ELEMENTS_IDS = Constants.BASE_ELEMENTS_IDS
    }

    fun getDiscoveredElementsIds(): MutableList<Int> {
        // Reaction ids unknown to ReactionsRepository are dropped. One element id can come from
        // several reactions, the cheat set and the base ids, so distinct keeps only its first
        // occurrence.
        return discoveredReactionRepository.getDiscoveredReactionsIds().asSequence()
            .mapNotNull { reactionsRepository.findOneById(it) }
            .map { it.products }
            .flatten()
            .map { it.elementId }
            .plus(cheatedElementsRepository.getElementsIds())
            .plus(FOUR_BASE_ELEMENTS_IDS)
            .distinct()
            .toMutableList()
    }

    fun getDiscoveredElements(): MutableList<Element> {
        return discoveredReactionRepository.getDiscoveredReactionsIds().asSequence()
            .mapNotNull { reactionsRepository.findOneById(it) }
            .map { it.products }
            .flatten()
            .map { it.elementId }
            .plus(cheatedElementsRepository.getElementsIds())
            .plus(FOUR_BASE_ELEMENTS_IDS)
            .distinct()
            .mapNotNull { elementsRepository.findOneById(it) }
            .sortedBy { it.name }
            .toMutableList()
    }
}
