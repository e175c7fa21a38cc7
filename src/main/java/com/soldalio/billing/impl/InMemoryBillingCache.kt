/*
 * Keeps product details and purchases in two in-memory sets that only ever grow. Each add call
 * merges the new items into its set, then posts that whole set through a LiveData that starts
 * empty.
 */
package com.soldalio.billing.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldalio.billing.BillingCache
import com.soldalio.billing.ProductDetails

class InMemoryBillingCache : BillingCache {

    // LiveData for purchases and product details
    private val productDetailsLiveData = MutableLiveData<Set<ProductDetails>>(emptySet())
    private val purchasesLiveData = MutableLiveData<Set<String>>(emptySet())

    /**
     * Data-class equality covers every field, so the same sku with a different description is kept
     * as a second entry.
     */
    private val _productDetailsList = mutableSetOf<ProductDetails>()
    private val _purchasesList = mutableSetOf<String>()
    override val productDetailsList: LiveData<Set<ProductDetails>>
        get() = productDetailsLiveData

    override suspend fun addProductDetails(productDetailsList: Set<ProductDetails>) {
        _productDetailsList.addAll(productDetailsList)
        // postValue works off the main thread and dispatches later, so rapid adds may deliver only
        // the latest set.
        productDetailsLiveData.postValue(_productDetailsList)
    }

    override val purchasesList: LiveData<Set<String>>
        get() = purchasesLiveData

    override suspend fun addPurchases(purchasesList: Set<String>) {
        _purchasesList.addAll(purchasesList)
        purchasesLiveData.postValue(_purchasesList)
    }
}
