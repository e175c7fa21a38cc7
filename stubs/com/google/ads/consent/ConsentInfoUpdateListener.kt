// Stand-in for the ads consent SDK's ConsentInfoUpdateListener (Google's consent library is not served).
package com.google.ads.consent

interface ConsentInfoUpdateListener {
    fun onConsentInfoUpdated(consentStatus: ConsentStatus)
    fun onFailedToUpdateConsentInfo(errorDescription: String)
}
