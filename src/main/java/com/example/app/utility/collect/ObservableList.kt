/*
 * A mutable list that can register observers. Insertions and removals are reported with the
 * affected elements. Changes report only a start position and count.
 */
package com.example.app.utility.collect

interface ObservableList<T> : MutableList<T> {

    fun addObserver(observer: Observer<T>)
    fun removeObserver(observer: Observer<T>)
    fun removeAllObservers()

    interface Observer<T> {
        fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int, inserted: List<T>)
        fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int)
        fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int, removed: List<T>)
    }
}
