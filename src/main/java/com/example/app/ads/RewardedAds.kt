/*
 * Sets out the contract for loading and showing rewarded ads, keyed by ad unit id. Show events and
 * load events come through separate listener types. A no-op adapter lets callers override only the
 * callbacks they need.
 */
package com.example.app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Gathers together the rewarded ad related operations.
 */
interface RewardedAds {

    fun isLoaded(adUnitId: String): Boolean

    fun loadAd(adUnitId: String)

    /**
     * extra defaults to null. The same optional type reappears as the extra parameter of
     * onUserEarnedReward.
     */
    fun showAd(activityContext: Activity, adUnitId: String, extra: Any? = null)

    fun registerAdListener(listener: AdListener)

    fun unregisterAdListener(listener: AdListener)

    /**
     * Receives show-related events of rewarded ads.
     */
    interface AdListener {

        // Every callback names the ad unit id, so one listener can serve several units.
        fun onRewardedAdClosed(adUnitId: String)

        fun onRewardedAdOpened(adUnitId: String)

        fun onRewardedAdFailedToShow(adUnitId: String, adError: AdError)

        fun onUserEarnedReward(
            adUnitId: String,
            reward: RewardItem,
            extra: Any?
        )
    }

    /**
     * This listener is for loading-related events.
     */
    interface AdLoadListener {

        fun onRewardedAdLoaded(adUnitId: String)

        fun onRewardedAdFailedToLoad(adUnitId: String, adError: LoadAdError)
    }

    /**
     * Every override returns Unit and does nothing. Subclasses of this open class can pick the
     * events they handle.
     */
    open class AdListenerAdapter : AdListener {

        override fun onRewardedAdClosed(adUnitId: String) = Unit
        override fun onRewardedAdOpened(adUnitId: String) = Unit
        override fun onRewardedAdFailedToShow(adUnitId: String, adError: AdError) = Unit
        override fun onUserEarnedReward(
            adUnitId: String,
            reward: RewardItem,
            extra: Any?
        ) = Unit
    }
}
