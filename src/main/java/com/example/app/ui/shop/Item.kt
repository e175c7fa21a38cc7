/*
 * Shop list rows: spacers, category headers, and products carrying billing details and purchase
 * state.
 */
package com.example.app.ui.shop

import com.soldalio.billing.ProductDetailsSnippet

sealed class Item {
    class DividerItem(val space: Float) : Item()
    class HeaderItem(val text: String) : Item()
    class ProductItem(val sku: String) : Item() {
        var productDetails: ProductDetailsSnippet? = null
        var wasPurchased = false
    }
}
