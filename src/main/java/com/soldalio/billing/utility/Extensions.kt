/*
 * Returns the distinct elements of an iterable that satisfy a predicate.
 */
package com.soldalio.billing.utility

fun <E> Iterable<E>.intersect(predicate: (E) -> Boolean): Set<E> {
    val set = toMutableSet()
    set.retainAll(predicate)
    return set
}
