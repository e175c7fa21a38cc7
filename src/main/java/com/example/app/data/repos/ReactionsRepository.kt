package com.example.app.data.repos

import com.example.app.data.ReactionsDataSource
import com.example.app.data.models.Entity
import com.example.app.data.models.Reaction

class ReactionsRepository(reactionsDataSource: ReactionsDataSource) {

    private val data = reactionsDataSource.getReactions()

    /**
     * toList returns a new list, so callers cannot change the repository's data through it.
     */
    fun findAll(): List<Reaction> =
        data.toList()

    fun findOneById(id: Int): Reaction? =
        data.firstOrNull { reaction -> reaction.id == id }

    fun findReaction(substrateA: Int, substrateB: Int): Reaction? {
        // Duplicate ids collapse into counts: (3, 3) becomes Entity(3, 2), while (3, 5) becomes
        // Entity(3, 1) and Entity(5, 1).
        val reactants = listOf(substrateA, substrateB)
            .groupBy { elementId -> elementId }
            .map { entry -> Entity(entry.key, entry.value.size) }
        // Matches the first reaction whose substrates include every one of these count entries.
        return data.firstOrNull { reaction ->
            reaction.substrates.containsAll(reactants)
        }
    }

    fun hasAnyReactionWithThisElement(elementId: Int): Boolean =
        data.any { reaction ->
            reaction.substrates.any { substrate -> substrate.elementId == elementId }
        }

    fun findReactionsWithElementAsSubstrate(elementId: Int): List<Reaction> =
        data.filter { reaction ->
            reaction.substrates.any { substrate -> substrate.elementId == elementId }
        }

    fun findReactionsWithElementAsProduct(elementId: Int): List<Reaction> =
        data.filter { reaction ->
            reaction.products.any { product -> product.elementId == elementId }
        }

    fun findAllReactionsInWhichThisElementIsInvolved(
        elementId: Int,
        discoveredReactionsIds: List<Int>
    ): List<Reaction> =
        discoveredReactionsIds.asSequence()
            .mapNotNull { reactionId -> findOneById(reactionId) }
            .filter { reaction ->
                reaction.substrates.any { substrate -> substrate.elementId == elementId } ||
                        reaction.products.any { product -> product.elementId == elementId }
            }
            .toList()

    // Collects the first reaction producing the element, then recursively those producing its
    // substrates. A reaction already collected is not followed again, so a cycle ends.
    fun walkthroughFor(elementId: Int, collector: MutableList<Reaction>): List<Reaction> {
        data.firstOrNull { reaction ->
            reaction.products.any { product -> product.elementId == elementId }
        }?.takeIf { reaction -> reaction !in collector }?.let { reaction ->
            collector += reaction
            reaction.substrates.forEach { substrate ->
                walkthroughFor(substrate.elementId, collector)
            }
        }
        return collector
    }

    // Tries every reaction producing the element, drops chains that loop back, and keeps the shortest one.
    fun walkthroughForUpdate(elementId: Int, parentCollector: MutableList<Reaction>): List<Reaction> {
        data.filter { r -> r.products.any { it.elementId == elementId } }
            .mapNotNull { reaction ->
                val myCollector = parentCollector.toMutableList()
                // A reaction already in the chain would recurse without end, so this branch is
                // dropped.
                if (myCollector.contains(reaction))
                    null
                else {
                    myCollector.add(reaction)
                    // Nested calls append to myCollector in place, so it ends up holding the whole
                    // chain.
                    reaction.substrates.forEach { substrate ->
                        walkthroughForUpdate(substrate.elementId, myCollector)
                    }
                    myCollector
                }
            }.minByOrNull { it.size }?.let {
                // Only what the chosen chain added, as it starts with a copy of parentCollector.
                parentCollector.addAll(it.toSet() - parentCollector.toSet())
            }
        return parentCollector
    }
}
