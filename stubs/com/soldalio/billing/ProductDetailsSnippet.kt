// Stand-in for com.soldalio.billing's ProductDetailsSnippet (billing services are not rebuilt): joined to the
// committed ProductDetails, whose sku is the product id.
package com.soldalio.billing

typealias ProductDetailsSnippet = ProductDetails

val ProductDetails.id: String
    get() = sku
