// Stand-in for com.soldalio.billing's PlayStoreDataSource, the Play Store connection (billing services are not
// rebuilt): the connection becomes ready on the main looper, the store has no catalogue (product details say that
// they are not available), no purchases, and a billing flow that grants nothing. Purchases the store reports pass
// the PurchaseValidator before they count.
package com.soldalio.billing.impl

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.soldalio.billing.ProductDetails
import com.soldalio.billing.ProductDetailsSnippet
import com.soldalio.billing.ProductIdProvider
import com.soldalio.billing.PurchaseValidator

open class PlayStoreDataSource(
    private val application: Application,
    private val productIdProvider: ProductIdProvider,
    private val purchaseValidator: PurchaseValidator
) {

    class Purchase(val productId: String, val quantity: Int, val originalJson: String, val signature: String)

    private var connected = false

    open fun connect(onReady: () -> Unit) {
        connected = true
        Handler(application.mainLooper).post {
            if (connected) onReady()
        }
    }

    open fun disconnect() {
        connected = false
    }

    open suspend fun queryProductDetails(productIds: Set<String>, type: String): Set<ProductDetailsSnippet> =
        productIds.map { id ->
            ProductDetails(id, type, NOT_AVAILABLE, "$id ($NOT_AVAILABLE)", "The store is $NOT_AVAILABLE.", "")
        }.toSet()

    open suspend fun queryPurchases(): List<Purchase> = emptyList()

    open suspend fun launchBillingFlow(activity: Activity, productId: String): List<Purchase> = emptyList()

    fun validate(purchases: List<Purchase>): List<Purchase> =
        purchases.filter { purchaseValidator.isValid(it.originalJson, it.signature) }

    fun isConsumable(productId: String) = productId in productIdProvider.getConsumableProductIds()

    companion object {
        private const val NOT_AVAILABLE = "not available"
    }
}
