/*
 * Finds reactions that can run now but have not been discovered yet, and lists the new elements
 * those reactions would yield. Each method reads all reactions and the discovered reaction and
 * element ids from the repositories on every call and keeps nothing between calls. It then filters
 * the reactions lazily as a sequence. The element variants flatten the products to ids, drop ids
 * already discovered and remove duplicates. Two of them also look each id up as an element and
 * sort the results by name.
 */
package com.example.app.data.repos

import com.example.app.data.models.Element
import com.example.app.data.models.Reaction

class UndiscoveredAvailableRepositoryImpl(
    private val discoveredElementRepository: DiscoveredElementRepository,
    private val reactionsRepository: ReactionsRepository,
    private val elementsRepository: ElementsRepository,
    private val discoveredReactionRepository: DiscoveredReactionRepository,
) : UndiscoveredAvailableRepository {
    /**
     * A reaction is kept only if it is undiscovered, every substrate id is a discovered element,
     * and at least one product id is not yet discovered. For example, with substrates {1,2},
     * products {3} and discovered elements {1,2}, the reaction is kept, but it is dropped once 3
     * is discovered. A reaction with no substrates passes the substrate check, because containsAll
     * on an empty list is true.
     */
    override fun getAllUndiscoveredAvailableReactions(): List<Reaction> {
        val reactions =
            reactionsRepository.findAll()
        val discoveredReactionsIds =
            discoveredReactionRepository.getDiscoveredReactionsIds()
        val discoveredElementsIds =
            discoveredElementRepository.getDiscoveredElementsIds()

        // Working on a sequence lets each reaction pass through all three filters in turn, so no
        // intermediate lists are built.
        return reactions
            .asSequence()
            .filter { r: Reaction -> !discoveredReactionsIds.contains(r.id) }
            .filter { r ->
                discoveredElementsIds.containsAll(
                    r.substrates.map { m -> m.elementId },
                )
            }.filter { r ->
                !discoveredElementsIds.containsAll(
                    r.products.map { p -> p.elementId },
                )
            }.toList()
    }

    /**
     * After the same reaction filters, products from different reactions can repeat an id, so
     * distinct runs before the lookup. Ids that findOneById cannot resolve are silently dropped by
     * mapNotNull.
     */
    override fun getAllUndiscoveredAvailableElements(): List<Element> {
        val reactions =
            reactionsRepository.findAll()
        val discoveredReactionsIds =
            discoveredReactionRepository.getDiscoveredReactionsIds()
        val discoveredElementsIds =
            discoveredElementRepository.getDiscoveredElementsIds()

        return reactions
            .asSequence()
            .filter { r: Reaction -> !discoveredReactionsIds.contains(r.id) }
            .filter { r ->
                discoveredElementsIds.containsAll(
                    r.substrates.map { m -> m.elementId },
                )
            }.filter { r ->
                !discoveredElementsIds.containsAll(
                    r.products.map { p -> p.elementId },
                )
            }.map { r -> r.products }
            .flatten()
            .map { p -> p.elementId }
            .filter { e: Int -> !discoveredElementsIds.contains(e) }
            .distinct()
            .mapNotNull { e -> elementsRepository.findOneById(e) }
            .sortedBy { e ->
                e.name
            }.toList()
    }

    /**
     * Substrates are checked against the caller's availableElementsIds instead of the discovered
     * set, while the product checks still use discovered elements.
     */
    override fun getAllUndiscoveredAvailableElements(availableElementsIds: List<Int>): List<Element> {
        val reactions =
            reactionsRepository.findAll()
        val discoveredReactionsIds =
            discoveredReactionRepository.getDiscoveredReactionsIds()
        val discoveredElementsIds =
            discoveredElementRepository.getDiscoveredElementsIds()

        return reactions
            .asSequence()
            .filter { r: Reaction -> !discoveredReactionsIds.contains(r.id) }
            .filter { r ->
                availableElementsIds.containsAll(
                    r.substrates.map { m -> m.elementId },
                )
            }.filter { r ->
                !discoveredElementsIds.containsAll(
                    r.products.map { p -> p.elementId },
                )
            }.map { r -> r.products }
            .flatten()
            .map { p -> p.elementId }
            .filter { e: Int -> !discoveredElementsIds.contains(e) }
            .distinct()
            .mapNotNull { e -> elementsRepository.findOneById(e) }
            .sortedBy { e ->
                e.name
            }.toList()
    }

    override fun getAllUndiscoveredAvailableElementIds(): List<Int> {
        val reactions =
            reactionsRepository.findAll()
        val discoveredReactionsIds =
            discoveredReactionRepository.getDiscoveredReactionsIds()
        val discoveredElementsIds =
            discoveredElementRepository.getDiscoveredElementsIds()

        return reactions
            .asSequence()
            .filter { r: Reaction -> !discoveredReactionsIds.contains(r.id) }
            .filter { r ->
                discoveredElementsIds.containsAll(
                    r.substrates.map { m -> m.elementId },
                )
            }.filter { r ->
                !discoveredElementsIds.containsAll(
                    r.products.map { p -> p.elementId },
                )
            }.map { r -> r.products }
            .flatten()
            .map { p -> p.elementId }
            .filter { e: Int -> !discoveredElementsIds.contains(e) }
            .distinct()
            .toList()
    }
}
