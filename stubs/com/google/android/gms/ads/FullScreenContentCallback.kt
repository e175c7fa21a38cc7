// Stand-in for Google Mobile Ads' FullScreenContentCallback (ad services are not rebuilt).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {

    open fun onAdShowedFullScreenContent() = Unit

    open fun onAdDismissedFullScreenContent() = Unit

    open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit
}
