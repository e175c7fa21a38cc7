// Stand-in for com.soldalio.billing's KeyProvider (billing services are not rebuilt): the licence key that purchases
// are validated with; null when there is none.
package com.soldalio.billing

interface KeyProvider {
    fun getLicenceKey(): String?
}
