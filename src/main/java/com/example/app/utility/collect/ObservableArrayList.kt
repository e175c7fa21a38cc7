/*
 * An ArrayList that tells its registered observers about each change once the change has been
 * applied. Every mutating override first calls the ArrayList method and then notifies, so
 * observers see the list in its new state. Inserts and removals report a start position, a count
 * and the affected elements. set reports only the changed position.
 */
package com.example.app.utility.collect

class ObservableArrayList<T> : ArrayList<T>, ObservableList<T> {
    /**
     * Observers are notified in the order they registered.
     */
    private val observerList = mutableListOf<ObservableList.Observer<T>>()

    override val size: Int
        get() = super.size

    constructor() : super()
    constructor(initialCapacity: Int) : super(initialCapacity)
    /**
     * The starting elements copied from c produce no callbacks.
     */
    constructor(c: MutableCollection<out T>) : super(c)

    override fun addObserver(observer: ObservableList.Observer<T>) {
        // The check uses equality, so registering the same observer twice still gives one callback
        // per change.
        if (!observerList.contains(observer)) {
            observerList.add(observer)
        }
    }

    override fun removeObserver(observer: ObservableList.Observer<T>) {
        if (observerList.contains(observer)) {
            observerList.remove(observer)
        }
    }

    override fun removeAllObservers() {
        observerList.clear()
    }

    override fun add(element: T): Boolean =
        super.add(element)
            .also {
                observerList.forEach {
                    // After an append, the new element sits at the last index. For example, the
                    // list reaches size 3 and the position is 2.
                    it.onItemRangeInserted(this, size - 1, 1, listOf(element))
                }
            }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        observerList.forEach {
            it.onItemRangeInserted(this, index, 1, listOf(element))
        }
    }

    override fun addAll(elements: Collection<T>): Boolean =
        super.addAll(elements)
            .also { changed ->
                if (changed) observerList.forEach {
                    // This runs only when something was added. Two new elements that bring the
                    // size to 5 give a start of 5 - 2 = 3.
                    it.onItemRangeInserted(this, size - elements.size, elements.size, elements.toList())
                }
            }

    override fun addAll(index: Int, elements: Collection<T>): Boolean =
        super.addAll(index, elements)
            .also { changed ->
                if (changed) observerList.forEach {
                    it.onItemRangeInserted(this, index, elements.size, elements.toList())
                }
            }

    override fun remove(element: T): Boolean {
        // The index is read before removal because the element is gone afterwards. It is the first
        // match, which is the one ArrayList.remove deletes.
        val indexOf = indexOf(element)
        return super.remove(element)
            .also {
                if (it) {
                    observerList.forEach {
                        it.onItemRangeRemoved(this, indexOf, 1, listOf(element))
                    }
                }
            }
    }

    override fun removeAt(index: Int): T =
        super.removeAt(index)
            .also { removed ->
                observerList.forEach {
                    // An index out of range makes the removal throw before any observer is called.
                    it.onItemRangeRemoved(this, index, 1, listOf(removed))
                }
            }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        // Copied, since the sub list view is invalidated by the removal
        val elements = subList(fromIndex, toIndex).toList()
        super.removeRange(fromIndex, toIndex)
        (toIndex - fromIndex)
            .takeIf { it > 0 }
            ?.let { itemCount ->
                observerList.forEach {
                    it.onItemRangeRemoved(this, fromIndex, itemCount, elements)
                }
            }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        // Groups the matching elements at consecutive positions so each run is reported once
        val runs = mutableListOf<MutableList<T>>()
        val starts = mutableListOf<Int>()
        // Starting at -2 means index 0 can never look like it continues an earlier run.
        var previous = -2
        forEachIndexed { index, element ->
            if (!elements.contains(element)) return@forEachIndexed
            if (index == previous + 1) {
                runs.last().add(element)
            } else {
                // The run's position once the runs before it are gone
                starts.add(index - runs.sumOf { it.size })
                runs.add(mutableListOf<T>().apply {
                    add(element)
                })
            }
            previous = index
        }
        // Observers hear about the runs after the elements are removed, in order, as removals
        // applied one after another.
        return super.removeAll(elements).also {
            // For matches at indexes 1, 2 and 5, observers get (1, 2) and then (3, 1), because
            // index 5 becomes 3 once the first two are gone. When nothing matched there are no
            // runs and no callbacks.
            runs.forEachIndexed { i, run ->
                observerList.forEach { observer ->
                    observer.onItemRangeRemoved(this, starts[i], run.size, run)
                }
            }
        }
    }

    override fun clear() {
        // Size and contents are captured before clearing, since both are lost afterwards. An
        // already empty list notifies nothing.
        val size = size
        val elements = toList()
        super.clear()
        if (size > 0) {
            observerList.forEach {
                it.onItemRangeRemoved(this, 0, size, elements)
            }
        }
    }

    override fun set(index: Int, element: T): T =
        super.set(index, element)
            .also {
                // The old value is returned to the caller but is not passed to observers.
                observerList.forEach { observer ->
                    observer.onItemRangeChanged(this, index, 1)
                }
            }
}
