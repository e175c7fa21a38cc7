/*
 * Exposes the ids in discoveredReactionsIds as a plain list of ints.
 */
package com.example.app.data.discovered.datasources

interface DataSource {

    val discoveredReactionsIds: List<Int>
}
