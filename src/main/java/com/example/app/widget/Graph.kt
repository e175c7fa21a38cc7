/*
 * Stores a directed graph as adjacency lists indexed by node number and sorts it topologically by
 * depth-first search. sort() pushes each node only after all its successors, so popping the
 * returned stack gives each node before the nodes it points to, and a cycle makes sort() throw.
 * reset() empties or resizes the lists for reuse.
 */
package com.example.app.widget

import java.util.Stack

class Graph(n: Int = 0) {
    //数组来保存整张图，下标
    // 代表节点，通常比如图的第 0 个节点就
    //存下标 0，第 1 个节点就存下标 1 上
    var adj: Array<MutableList<Int>>
        private set
    private var n: Int = 0

    init {
        this.n = n

        //每个下标都是一个空的数组
        adj = Array<MutableList<Int>>(n) { ArrayList() }
    }

    /**
     * Both ends must lie in 0 until n, and a duplicate edge is stored twice.
     */
    fun addEdge(a: Int, b: Int) {
        //A的邻接表末尾增加B
        adj[a].add(b)
    }

    //入栈，依次被处理到的，都是外层的顶点
    @Throws(Exception::class)
    fun sort(): Stack<Int> {
        val visited = BooleanArray(this.n)
        if (debug) println("visited=${visited.contentToString()}")
        val collector = Stack<Int>()
        for (i in 0..<this.n) {
            println("$i=${visited[i]}")
            if (!visited[i]) {
                rDfs(i, visited, collector)
            }
        }
        return collector
    }

    fun reset(n: Int) {
        if (adj.size != n) {
            this.n = n
            adj = Array<MutableList<Int>>(n) { ArrayList() }
        } else {
            for (i in adj.indices) {
                adj[i].clear()
            }
        }
    }

    @Throws(Exception::class)
    private fun rDfs(i: Int, visitedArray: BooleanArray, collector: Stack<Int>) {
        if (debug) println("$i=${visitedArray[i]} ==> true")
        visitedArray[i] = true

        // Finished nodes are already on the stack, so a visited child that is missing from it is
        // an ancestor on the current path; for example, edges 0→1 and 1→0 throw.
        for (child in adj[i]) {
            if (!visitedArray[child]) {
                rDfs(child, visitedArray, collector)
            } else if (!collector.contains(child)) {//已访问但尚未入栈，说明存在环
                throw Exception("cycled")
            }
        }
        collector.push(i)
        if (debug) println("collector.push($i)")
    }

    companion object {
        var debug: Boolean = false
    }
}
