/*
 * Ties a BillingManager's connection to this ViewModel's lifetime: it listens and connects on
 * creation, and disconnects when cleared. Once the client reports ready, it requests details for
 * five fixed in-app SKUs and then the current purchases; the results come back through listener
 * callbacks and are stored in BillingRepository. Consumable bundles are credited to Inventory,
 * saved, announced on EventBus and shown through Messenger. Acknowledge and consume callbacks post
 * their own event and then OnPurchaseSuccess.
 */
package com.example.app.billings

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app.R
import com.example.app.eventbus.NotifyInventoryChanged
import com.example.app.eventbus.OnPurchaseAcknowledged
import com.example.app.eventbus.OnPurchaseConsumed
import com.example.app.eventbus.OnPurchaseSuccess
import com.example.app.persistence.Inventory
import com.example.app.ui.common.messager.Messenger
import com.soldalio.billing.BillingManager
import com.soldalio.billing.ProductDetailsSnippet
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BillingViewModel(
    private val billingManager: BillingManager,
    private val billingRepository: BillingRepository,
    private val inventory: Inventory,
    private val messenger: Messenger
) : ViewModel(), BillingManager.Listener {

    init {
        // The listener is registered before the connection opens, so callbacks raised by
        // connecting already have a receiver.
        billingManager.registerListener(this)
        billingManager.openPlayStoreConnection()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering first keeps callbacks from reaching a cleared ViewModel while the
        // connection closes.
        billingManager.unregisterListener(this)
        billingManager.closePlayStoreConnection()
    }

    fun launchBillingFlow(
        activity: Activity,
        sku: String
    ) {
        // Runs in viewModelScope, so a pending flow launch is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            billingManager.launchBillingFlow(activity, sku)
        }
    }

    // BillingManager.Listener implementation
    override fun onBillingClientReady() {
        viewModelScope.launch {
            // Only three of these SKUs have a branch in disburseConsumableEntitlements; the other
            // two credit nothing there.
            billingManager.fetchProductDetails(
                setOf(
                    "com.soldalio.greatalchemy.advanced_hints",
                    "com.soldalio.greatalchemy.adblock",
                    "com.soldalio.greatalchemy.small_bundle",
                    "com.soldalio.greatalchemy.medium_bundle",
                    "com.soldalio.greatalchemy.big_bundle"
                ), "inapp")
            // Runs in the same coroutine after fetchProductDetails returns, so purchases are
            // queried only after the details request.
            billingManager.fetchPurchases()
        }
    }

    override fun onProductDetailsListChanged(skuDetailsSnippetList: Set<ProductDetailsSnippet>) {
        viewModelScope.launch {
            billingRepository.updateSkuDetailsSnippetList(skuDetailsSnippetList.toSet())
        }
    }

    override fun onPurchasesListChanged(purchasesList: Set<String>) {
        viewModelScope.launch {
            billingRepository.updatePurchasesList(purchasesList.toSet())
        }
    }

    override fun disburseConsumableEntitlements(sku: String, quantity: Int) {
        // An unmatched SKU does nothing. With quantity 2, big_bundle calls put(item_research, 16)
        // and put(item_crazy_wheel_ticket, 5) twice each. With quantity 0 or less, the loop is
        // skipped, but the inventory is still saved, the event posted and the message shown.
        when (sku) {
            "com.soldalio.greatalchemy.big_bundle" -> {
                (0 until quantity).forEach { _ ->
                    inventory.put(R.id.item_research, 16)
                    inventory.put(R.id.item_crazy_wheel_ticket, 5)
                }
                inventory.save()
                // Posted after save so that listeners reading the inventory see the new amounts.
                EventBus.getDefault().post(NotifyInventoryChanged())
                viewModelScope.launch {
                    // The text is fixed per bundle and does not scale with quantity.
                    messenger.showMessage("You have got 16 research and 5 tickets.", Toast.LENGTH_LONG)
                }
            }
            "com.soldalio.greatalchemy.small_bundle" -> {
                (0 until quantity).forEach { _ ->
                    inventory.put(R.id.item_research, 2)
                    inventory.put(R.id.item_crazy_wheel_ticket, 1)
                }
                inventory.save()
                EventBus.getDefault().post(NotifyInventoryChanged())
                viewModelScope.launch {
                    messenger.showMessage("You have got 2 research and 1 tickets.", Toast.LENGTH_LONG)
                }
            }
            "com.soldalio.greatalchemy.medium_bundle" -> {
                (0 until quantity).forEach { _ ->
                    inventory.put(R.id.item_research, 8)
                    inventory.put(R.id.item_crazy_wheel_ticket, 3)
                }
                inventory.save()
                EventBus.getDefault().post(NotifyInventoryChanged())
                viewModelScope.launch {
                    messenger.showMessage("You have got 8 research and 3 tickets.", Toast.LENGTH_LONG)
                }
            }
        }
    }

    override fun onPurchaseAcknowledged(sku: String) {
        // Subscribers receive the specific event before the generic OnPurchaseSuccess.
        EventBus.getDefault().post(OnPurchaseAcknowledged(sku))
        EventBus.getDefault().post(OnPurchaseSuccess(sku))
    }

    override fun onPurchaseConsumed(sku: String) {
        EventBus.getDefault().post(OnPurchaseConsumed(sku))
        EventBus.getDefault().post(OnPurchaseSuccess(sku))
    }

    fun fetchPurchasedProducts() {
        viewModelScope.launch {
            // The result arrives later through onPurchasesListChanged.
            billingManager.fetchPurchases()
        }
    }
}
