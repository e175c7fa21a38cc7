/*
 * Groups discovered reaction ids and cheated element ids into one snapshot.
 */
package com.example.app.data.models

data class Save(
    val discoveredReactionsIds: Collection<Int>,
    val cheatedElementsIds: Collection<Int>
)
