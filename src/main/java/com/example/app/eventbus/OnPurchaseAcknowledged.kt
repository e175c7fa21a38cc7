/*
 * A data class, so instances with equal sku strings compare equal.
 */
package com.example.app.eventbus

data class OnPurchaseAcknowledged(val sku: String)
