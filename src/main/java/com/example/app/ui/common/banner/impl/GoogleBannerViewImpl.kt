/*
 * BannerView on a Google Mobile Ads AdView whose unit id and standard banner size are fixed at
 * construction, before any load; each loadAd call sends a new default AdRequest.
 */
package com.example.app.ui.common.banner.impl

import android.content.Context
import android.view.View
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ui.common.banner.BannerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class GoogleBannerViewImpl(context: Context, adUnitIdProvider: AdUnitIdProvider) : BannerView {

    private val adView = AdView(context).apply {
        adUnitId = adUnitIdProvider.bannerAdUnitId
        setAdSize(AdSize.BANNER)
    }

    override val rootView: View
        get() = adView

    override fun loadAd() {
        adView.loadAd(AdRequest.Builder().build())
    }
}
