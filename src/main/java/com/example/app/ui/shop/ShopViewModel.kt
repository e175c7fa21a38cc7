/*
 * Holds the fixed shop catalogue and publishes it as LiveData, filling product rows with billing
 * details and purchase flags. The repository's details and purchases flows are combined for the
 * lifetime of the view model, and each combined emission updates the Item objects in place and
 * republishes the same list.
 */
package com.example.app.ui.shop

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.app.R
import com.example.app.billings.BillingRepository
import com.example.app.ui.base.BaseAndroidViewModel
import com.soldalio.billing.ProductDetailsSnippet
import com.soldalio.billing.id
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class ShopViewModel(
    application: Application,
    billingRepository: BillingRepository
) : BaseAndroidViewModel(application) {

    companion object GameSku {
        private const val TAG = "ShopViewModel"
    }

    /**
     * Updates mutate these Item instances, so observers see changes on objects they already hold.
     */
    private val itemList = listOf(
        Item.HeaderItem(context.getString(R.string.shop_upgrades_category)),
        Item.ProductItem("com.soldalio.greatalchemy.advanced_hints"),
        Item.ProductItem("com.soldalio.greatalchemy.adblock"),
        Item.HeaderItem(context.getString(R.string.shop_get_more_research_category)),
        Item.ProductItem("com.soldalio.greatalchemy.small_bundle"),
        Item.ProductItem("com.soldalio.greatalchemy.medium_bundle"),
        Item.ProductItem("com.soldalio.greatalchemy.big_bundle")
    )

    private val liveItems = MutableLiveData(itemList)
    val items: LiveData<List<Item>> get() = liveItems

    init {
        Log.d(TAG, "is ready...")

        // combine waits until both flows have emitted once, then runs again on every later
        // emission from either.
        billingRepository.skuDetailsSnippetList
            .combine(billingRepository.purchasesList) { details, purchases ->
                updateProductsDetailsItems(details, purchases)
            }
            .launchIn(viewModelScope)
    }

    private fun updateProductsDetailsItems(productDetailsList: Set<ProductDetailsSnippet>, purchasedProducts: Set<String>) {
        // Details whose id matches no product SKU are skipped.
        productDetailsList.forEach { productDetails ->
            itemList.filterIsInstance<Item.ProductItem>()
                .find { productItem -> productItem.sku == productDetails.id }
                ?.let { item ->
                    item.productDetails = productDetails

                    // Advanced hints use the app's own description text
                    if (item.sku == "com.soldalio.greatalchemy.advanced_hints") {
                        item.productDetails?.description = context.getString(R.string.advanced_hints_description)
                    }

                    // A SKU in the purchased set marks the row as purchased, so a click shows a
                    // toast instead of starting billing.
                    if (purchasedProducts.contains(item.sku)) {
                        item.wasPurchased = true
                    }
                }
        }

        // Setting the same list still notifies observers, because LiveData dispatches every value
        // set.
        liveItems.value = itemList
    }
}
