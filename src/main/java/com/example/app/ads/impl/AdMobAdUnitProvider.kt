/*
 * Maps the bottom banner and the two rewarded placements of AdUnitIdProvider to fixed ad unit id
 * constants, one constant per placement.
 */
package com.example.app.ads.impl

import com.example.app.ads.AdUnitIdProvider

class AdMobAdUnitProvider : AdUnitIdProvider {
    /**
     * Each getter returns its constant on every read and keeps no state.
     */
    override val bannerAdUnitId: String get() = BANNER_BOTTOM
    override val extraSpinAdUnitId: String get() = REWARDED_AD_FOR_GET_EXTRA_SPIN
    override val unlockElementAdUnitId: String get() = REWARDED_AD_FOR_UNLOCK_ELEMENT

    companion object {
        private const val BANNER_BOTTOM = "YOUR_ADMOB_BANNER_AD_UNIT_ID"
        private const val REWARDED_AD_FOR_GET_EXTRA_SPIN = "YOUR_ADMOB_EXTRA_SPIN_REWARDED_AD_UNIT_ID"
        private const val REWARDED_AD_FOR_UNLOCK_ELEMENT = "YOUR_ADMOB_UNLOCK_ELEMENT_REWARDED_AD_UNIT_ID"
    }
}
