/*
 * Implements AdUnitIdProvider with fixed test ad unit ids, where both rewarded placements share a
 * single id.
 */
package com.example.app.ads.impl

import com.example.app.ads.AdUnitIdProvider

class FakeAdUnitIdProvider : AdUnitIdProvider {
    override val bannerAdUnitId: String get() = BANNER_TEST
    override val extraSpinAdUnitId: String get() = REWARDED_TEST
    /**
     * GoogleRewardedAds keys its loaded ads and loading flags by ad unit id, so with this provider
     * a load for one rewarded placement also counts as loaded for the other.
     */
    override val unlockElementAdUnitId: String get() = REWARDED_TEST

    companion object {
        private const val APP_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294"
        private const val BANNER_TEST = "ca-app-pub-3940256099942544/6300978111"
        private const val REWARDED_TEST = "ca-app-pub-3940256099942544/5224354917"
    }
}
