// Stand-in for com.soldalio.billing's PurchaseValidator (billing services are not rebuilt).
package com.soldalio.billing

interface PurchaseValidator {
    fun isValid(signedData: String, signature: String): Boolean
}
