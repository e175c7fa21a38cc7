/*
 * Orders by a chain of comparators: the first one that returns a nonzero result decides, and later
 * ones only break ties.
 */
package com.example.app.utility

class MultiComparator<T>(
    private val comparators: List<Comparator<T>>
) : Comparator<T> {

    constructor(vararg comparators: Comparator<T>) : this(listOf(*comparators))

    override fun compare(o1: T, o2: T): Int {
        for (comparator in comparators) {
            comparator.compare(o1, o2)
                .takeIf { it != 0 }
                ?.let { difference ->
                    return difference
                }
        }
        // Pairs that every comparator finds equal end here, and so does every pair when the list
        // is empty.
        return 0
    }
}
