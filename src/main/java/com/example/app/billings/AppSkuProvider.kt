/*
 * Supplies the billing library, through ProductIdProvider, with a fixed catalog of five in-app
 * products: two non-consumable and three consumable. The catalog is built once in init into a
 * private set, and the id queries read from that set. The four type-specific getters hand off to
 * the interface's default implementations.
 */
package com.example.app.billings

import com.soldalio.billing.ProductIdProvider
import com.soldalio.billing.ProductIdProvider.ProductDetails
import com.soldalio.billing.ProductIdProvider.Type

/**
 * ProductIdProvider is used to provide your app's predefined product details sku list
 * */
class AppSkuProvider : ProductIdProvider {

    private val data = mutableSetOf<ProductDetails>()

    /**
     * Every product carries INAPP plus exactly one of CONSUMABLE or NON_CONSUMABLE, so a type
     * query can separate the two kinds.
     */
    init {

        data.add(ProductDetails(ADVANCED_HINTS, setOf(Type.INAPP, Type.NON_CONSUMABLE)))
        data.add(ProductDetails(ADBLOCK, setOf(Type.INAPP, Type.NON_CONSUMABLE)))

        data.add(ProductDetails(SMALL_BUNDLE, setOf(Type.INAPP, Type.CONSUMABLE)))
        data.add(ProductDetails(MEDIUM_BUNDLE, setOf(Type.INAPP, Type.CONSUMABLE)))
        data.add(ProductDetails(BIG_BUNDLE, setOf(Type.INAPP, Type.CONSUMABLE)))
    }

    override fun geInappProductIds(): Set<String> {
        return super.geInappProductIds()
    }

    override fun geSubsProductIds(): Set<String> {
        return super.geSubsProductIds()
    }

    override fun getConsumableProductIds(): Set<String> {
        return super.getConsumableProductIds()
    }

    override fun getNonConsumableProductIds(): Set<String> {
        return super.getNonConsumableProductIds()
    }



    override fun getAllProductIds(): Set<String> {
        return data.map { productSnippet -> productSnippet.id }.toSet()
    }

    /**
     * A product matches if it shares any one type with the argument, not all of them. So
     * setOf(Type.CONSUMABLE) yields the three bundle ids, setOf(Type.INAPP) yields all five, and
     * an empty set yields none.
     */
    override fun getProductIdsByType(types: Set<Type>): Set<String> {
        val intersect = data.filter {
            it.types.intersect(types).isNotEmpty()
        }.toList()

        return intersect.map { productDetails -> productDetails.id }.toSet()
    }

    companion object {
        const val ADVANCED_HINTS = "com.soldalio.greatalchemy.advanced_hints"
        const val ADBLOCK = "com.soldalio.greatalchemy.adblock"


        const val SMALL_BUNDLE = "com.soldalio.greatalchemy.small_bundle"

        const val MEDIUM_BUNDLE = "com.soldalio.greatalchemy.medium_bundle"

        const val BIG_BUNDLE = "com.soldalio.greatalchemy.big_bundle"
    }
}
