// Stand-in for com.soldalio.billing's DefaultPurchaseValidator (billing services are not rebuilt): checks a
// purchase's RSA signature with the licence key, which it asks for only when a purchase must be validated, and
// refuses without a key.
package com.soldalio.billing.impl

import android.util.Base64
import com.soldalio.billing.KeyProvider
import com.soldalio.billing.PurchaseValidator
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class DefaultPurchaseValidator(private val keyProvider: KeyProvider) : PurchaseValidator {

    override fun isValid(signedData: String, signature: String): Boolean {
        val key = keyProvider.getLicenceKey()
        if (key.isNullOrEmpty()) return false
        return try {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
