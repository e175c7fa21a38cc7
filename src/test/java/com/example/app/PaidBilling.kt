package com.example.app

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.example.app.billings.AppSkuProvider
import com.soldalio.billing.BillingManager
import com.soldalio.billing.ProductDetails
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Test-only billing that is paid (the stand-in answers unpaid): it becomes ready on the main looper, sells every
 * product asked for except [unsold], reports [bought] on the first fetch of purchases, and a billing flow buys its
 * product. Consumables are disbursed through the listener once; the others stay in the purchase list.
 */
class PaidBilling(private val bought: List<String> = emptyList(), private val unsold: Set<String> = emptySet()) :
    BillingManager {
    private val listeners = mutableListOf<BillingManager.Listener>()
    private val owned = mutableSetOf<String>()
    private var reported = false

    override fun registerListener(listener: BillingManager.Listener) {
        listeners += listener
    }

    override fun unregisterListener(listener: BillingManager.Listener) {
        listeners -= listener
    }

    override fun openPlayStoreConnection() {
        Handler(Looper.getMainLooper()).post { each { it.onBillingClientReady() } }
    }

    override fun closePlayStoreConnection() {}

    override suspend fun launchBillingFlow(activity: Activity, sku: String) = report(listOf(sku))

    override suspend fun fetchProductDetails(productIds: Set<String>, type: String) {
        val details = (productIds - unsold).map { ProductDetails(it, type, "0,99 €", "Paid ${it.substringAfterLast('.')}", "", "") }
        each { it.onProductDetailsListChanged(details.toSet()) }
    }

    override suspend fun fetchPurchases() = report(if (reported) emptyList() else bought.also { reported = true })

    private fun report(skus: List<String>) {
        skus.forEach { sku ->
            if (sku in AppSkuProvider().getConsumableProductIds()) {
                each { it.disburseConsumableEntitlements(sku, 1); it.onPurchaseConsumed(sku) }
            } else if (owned.add(sku)) {
                each { it.onPurchaseAcknowledged(sku) }
            }
        }
        each { it.onPurchasesListChanged(owned.toSet()) }
    }

    private fun each(call: (BillingManager.Listener) -> Unit) = listeners.toList().forEach(call)

    companion object {
        /** Binds a PaidBilling in place of the stand-in; call it before AppRule.start(). */
        fun install(bought: List<String> = emptyList(), unsold: Set<String> = emptySet()) =
            loadKoinModules(module { single<BillingManager> { PaidBilling(bought, unsold) } })
    }
}
