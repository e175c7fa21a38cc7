/*
 * Exposes billing state as flows: each entitlement flow maps the set of purchased product ids to
 * whether it holds one fixed id, emitting again whenever the repository emits a new set.
 */
package com.example.app.billings

import com.soldalio.billing.ProductDetailsSnippet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeaturesAvailability(
    private val billingRepository: BillingRepository
){

    /**
     * A getter, so each read fetches the repository's flow again, unlike purchasedProducts, which
     * is captured once when the object is built.
     */
    val productDetailsList: Flow<Set<ProductDetailsSnippet>>
        get() = billingRepository.skuDetailsSnippetList

    val purchasedProducts: Flow<Set<String>> = billingRepository.purchasesList

    private val advancedHints: Flow<Boolean> = billingRepository.purchasesList.map {
        it.any {
            it ==
                    "com.soldalio.greatalchemy.advanced_hints"
        }
    }

    private val adBlock: Flow<Boolean> = billingRepository.purchasesList.map {
        it.any {
            it ==
                    "com.soldalio.greatalchemy.adblock"
        }
    }

    fun hasAdvancedHints(): Flow<Boolean> = advancedHints

    fun hasAdBlock(): Flow<Boolean> = adBlock
}
