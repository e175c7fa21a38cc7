/*
 * Supplies the billing licence key from a native method, loading its library when the class
 * initialises.
 */
package com.example.app.billings

import com.soldalio.billing.KeyProvider

class NativeKeyProvider: KeyProvider {
    companion object {
        init {
            System.loadLibrary("keys")
        }
    }

    external override fun getLicenceKey(): String
}
