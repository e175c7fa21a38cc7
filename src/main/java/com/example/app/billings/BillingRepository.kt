/*
 * Declares a store that exposes purchased ids and product detail snippets as StateFlows, with
 * suspend functions that update each set.
 */
package com.example.app.billings

import com.soldalio.billing.ProductDetailsSnippet
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    val purchasesList: StateFlow<Set<String>>

    val skuDetailsSnippetList: StateFlow<Set<ProductDetailsSnippet>>

    suspend fun updatePurchasesList(value: Set<String>)

    suspend fun updateSkuDetailsSnippetList(value: Set<ProductDetailsSnippet>)

}
