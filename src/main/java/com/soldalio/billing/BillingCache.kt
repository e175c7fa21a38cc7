/*
 * Declares a cache that accumulates product details and purchase strings and exposes each as
 * observable LiveData sets.
 */
package com.soldalio.billing

import androidx.lifecycle.LiveData

interface BillingCache {
    val productDetailsList: LiveData<Set<ProductDetails>>
    val purchasesList: LiveData<Set<String>>
    suspend fun addProductDetails(productDetailsList: Set<ProductDetails>)
    suspend fun addPurchases(purchasesList: Set<String>)
}
