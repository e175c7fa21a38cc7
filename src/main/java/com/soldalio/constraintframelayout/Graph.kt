/*
 * Stores a directed graph on nodes 0 until n as adjacency sets and sorts it topologically by
 * depth-first search. Callers reset to a node count, add edges, then call sort. Each node is
 * pushed only after every node it points to, so popping the stack yields a topological order.
 */
package com.soldalio.constraintframelayout

import java.util.Stack

internal class Graph(private  var n: Int = 0) {

    companion object {
        var debug = false
    }

    var adj: Array<MutableSet<Int>> = Array(n) { mutableSetOf() }
        private set

    fun addEdge(a: Int, b: Int) {
        adj[a].add(b)
    }

    fun sort(): Stack<Int> {
        val visited = BooleanArray(n)
        val collector = Stack<Int>()
        for (i in 0 until n) {
            if (!visited[i]) rDfs(i, visited, collector)
        }
        return collector
    }

    fun reset(n: Int) {
        if (adj.size != n) {
            this.n = n
            adj = Array(n) { mutableSetOf() }
        } else {
            for (i in 0 until adj.size)
                adj[i].clear()
        }
    }

    private fun rDfs(i: Int, visitedArray: BooleanArray, collector: Stack<Int>) {
        if (debug) println("$i=${visitedArray[i]} ==> true")
        visitedArray[i] = true
        for (j in adj[i]) {
            if (!visitedArray[j])
                rDfs(j, visitedArray, collector)
            else if (!collector.contains(j))
                throw Exception("cycled")
        }
        collector.push(i)
    }
}
