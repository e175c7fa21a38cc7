// Stand-in for Google Mobile Ads' MobileAds (ad services are not rebuilt): there is no SDK to start, and the request
// configuration is kept for the ad requests that follow.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    private var requestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun initialize(context: Context) = Unit

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        this.requestConfiguration = requestConfiguration
    }
}
