// Stand-in for the ads consent SDK's ConsentFormListener (Google's consent library is not served).
package com.google.ads.consent

abstract class ConsentFormListener {

    open fun onConsentFormLoaded() = Unit

    open fun onConsentFormOpened() = Unit

    open fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) = Unit

    open fun onConsentFormError(errorDescription: String?) = Unit
}
