/*
 * Holds one product's listing fields and raw JSON; equality compares every field.
 */
package com.soldalio.billing

data class ProductDetails(
    val sku: String,
    val type: String,
    val price: String,
    val title: String,
    var description: String,
    val originalJson: String
)
