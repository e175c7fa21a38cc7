/*
 * Holds the purchase ids and product detail snippets as two state flows that both start as empty
 * sets. Outside code reads the read-only StateFlow views. The suspend update methods emit a whole
 * replacement set each time. StateFlow drops a value equal to the current one, so emitting an
 * equal set does not notify collectors again.
 */
package com.example.app.billings

import com.soldalio.billing.ProductDetailsSnippet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillingRepositoryImpl : BillingRepository {

    private val _purchasesList = MutableStateFlow<Set<String>>(emptySet())
    override val purchasesList: StateFlow<Set<String>> = _purchasesList

    private val _skuDetailsSnippetList = MutableStateFlow<Set<ProductDetailsSnippet>>(emptySet())
    override val skuDetailsSnippetList: StateFlow<Set<ProductDetailsSnippet>> = _skuDetailsSnippetList

    override suspend fun updatePurchasesList(value: Set<String>) {
        _purchasesList.emit(value)
    }

    override suspend fun updateSkuDetailsSnippetList(value: Set<ProductDetailsSnippet>) {
        _skuDetailsSnippetList.emit(value)
    }
}
