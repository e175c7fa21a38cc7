// Stand-in for com.soldalio.billing's DefaultBillingManager (billing services are not rebuilt): hands the calls to
// the stand-in PlayStoreDataSource and reports to the listeners. Validated consumables are disbursed and consumed,
// other validated purchases are acknowledged once and listed.
package com.soldalio.billing.impl

import android.app.Activity
import com.soldalio.billing.BillingManager

class DefaultBillingManager(private val dataSource: PlayStoreDataSource) : BillingManager {

    private val listeners = mutableListOf<BillingManager.Listener>()
    private val purchases = mutableSetOf<String>()

    override fun registerListener(listener: BillingManager.Listener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: BillingManager.Listener) {
        listeners.remove(listener)
    }

    override fun openPlayStoreConnection() {
        dataSource.connect { listeners.toList().forEach { it.onBillingClientReady() } }
    }

    override fun closePlayStoreConnection() {
        dataSource.disconnect()
    }

    override suspend fun launchBillingFlow(activity: Activity, sku: String) {
        deliver(dataSource.launchBillingFlow(activity, sku))
    }

    override suspend fun fetchProductDetails(productIds: Set<String>, type: String) {
        val productDetails = dataSource.queryProductDetails(productIds, type)
        listeners.toList().forEach { it.onProductDetailsListChanged(productDetails) }
    }

    override suspend fun fetchPurchases() {
        deliver(dataSource.queryPurchases())
    }

    private fun deliver(found: List<PlayStoreDataSource.Purchase>) {
        dataSource.validate(found).forEach { purchase ->
            val sku = purchase.productId
            if (dataSource.isConsumable(sku)) {
                listeners.toList().forEach {
                    it.disburseConsumableEntitlements(sku, purchase.quantity)
                    it.onPurchaseConsumed(sku)
                }
            } else if (purchases.add(sku)) {
                listeners.toList().forEach { it.onPurchaseAcknowledged(sku) }
            }
        }
        val owned = purchases.toSet()
        listeners.toList().forEach { it.onPurchasesListChanged(owned) }
    }
}
