// Stand-in for com.soldalio.billing's BillingManager, the app's Play Billing layer (billing services are not rebuilt;
// the implementation here, impl.DefaultBillingManager, answers unpaid).
package com.soldalio.billing

import android.app.Activity

interface BillingManager {

    fun registerListener(listener: Listener)

    fun unregisterListener(listener: Listener)

    fun openPlayStoreConnection()

    fun closePlayStoreConnection()

    suspend fun launchBillingFlow(activity: Activity, sku: String)

    suspend fun fetchProductDetails(productIds: Set<String>, type: String)

    suspend fun fetchPurchases()

    interface Listener {
        fun onBillingClientReady()
        fun onProductDetailsListChanged(skuDetailsSnippetList: Set<ProductDetailsSnippet>)
        fun onPurchasesListChanged(purchasesList: Set<String>)
        fun disburseConsumableEntitlements(sku: String, quantity: Int)
        fun onPurchaseAcknowledged(sku: String)
        fun onPurchaseConsumed(sku: String)
    }
}
