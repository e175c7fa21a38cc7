// Stand-in for com.soldalio.billing's ProductIdProvider (billing services are not rebuilt): the app's product ids
// and their types.
package com.soldalio.billing

interface ProductIdProvider {

    fun geInappProductIds(): Set<String> = getProductIdsByType(setOf(Type.INAPP))

    fun geSubsProductIds(): Set<String> = getProductIdsByType(setOf(Type.SUBS))

    fun getConsumableProductIds(): Set<String> = getProductIdsByType(setOf(Type.CONSUMABLE))

    fun getNonConsumableProductIds(): Set<String> = getProductIdsByType(setOf(Type.NON_CONSUMABLE))

    fun getAllProductIds(): Set<String>

    fun getProductIdsByType(types: Set<Type>): Set<String>

    class ProductDetails(val id: String, val types: Set<Type>)

    enum class Type {
        INAPP,
        SUBS,
        CONSUMABLE,
        NON_CONSUMABLE
    }
}
