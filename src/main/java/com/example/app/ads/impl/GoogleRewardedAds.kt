/*
 * Loads and shows Google Mobile Ads rewarded ads, keeping at most one loaded ad per ad unit id.
 * loadAd starts a request unless one is pending and stores the result; isLoaded checks for a
 * stored ad. showAd forwards the ad's screen and reward events to the registered AdListeners, and
 * once the ad is on screen it drops the ad and loads the next one. Load results go to
 * adLoadListeners, which callers add to directly.
 */
package com.example.app.ads.impl

import android.app.Activity
import android.content.Context
import com.example.app.ads.RewardedAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class GoogleRewardedAds(
    private val context: Context,
) : RewardedAds {

    private val rewardedAds: MutableMap<String, RewardedAd> = mutableMapOf()
    private val isLoadings: MutableMap<String, Boolean> = mutableMapOf()
    val adLoadListeners: MutableList<RewardedAds.AdLoadListener> = mutableListOf()
    val adListeners: MutableList<RewardedAds.AdListener> = mutableListOf()

    override fun loadAd(adUnitId: String) {
        // A second call while a load for the same id is pending does nothing, so only one callback
        // is waiting per id.
        if (isLoadings[adUnitId] == true) return

        val adLoadCallBack = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                rewardedAds[adUnitId] = rewardedAd
                isLoadings[adUnitId] = false
                for (i in 0 until adLoadListeners.size) {
                    adLoadListeners[i].onRewardedAdLoaded(adUnitId)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadings[adUnitId] = false
                for (i in 0 until adLoadListeners.size) {
                    adLoadListeners[i].onRewardedAdFailedToLoad(adUnitId, adError)
                }
            }
        }

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, adLoadCallBack)
        // Both load callbacks set this flag back to false, so a failed load can be retried.
        isLoadings[adUnitId] = true
    }

    override fun isLoaded(adUnitId: String): Boolean {
        return rewardedAds[adUnitId] != null
    }

    override fun showAd(
        activityContext: Activity,
        adUnitId: String,
        extra: Any?
    ) {
        // getValue throws NoSuchElementException when no ad is stored for this id, so callers must
        // see isLoaded return true first.
        val rewardedAd = rewardedAds.getValue(adUnitId)
        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                for (listener in adListeners.toList()) {
                    listener.onRewardedAdOpened(adUnitId)
                }
                // A shown ad cannot be shown again, so it is removed and a fresh load for the same
                // id starts while this one is still on screen.
                rewardedAds.remove(adUnitId)
                loadAd(adUnitId)
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                for (listener in adListeners.toList()) {
                    listener.onRewardedAdClosed(adUnitId)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                for (listener in adListeners.toList()) {
                    listener.onRewardedAdFailedToShow(adUnitId, adError)
                }
            }
        }
        // The caller's extra value is passed unchanged to each reward listener, so a listener can
        // tell which request earned the reward.
        rewardedAd.show(activityContext) { rewardItem ->
            for (listener in adListeners.toList()) {
                listener.onUserEarnedReward(adUnitId, rewardItem, extra)
            }
        }
    }

    override fun registerAdListener(listener: RewardedAds.AdListener) {
        adListeners.add(listener)
    }

    override fun unregisterAdListener(listener: RewardedAds.AdListener) {
        adListeners.remove(listener)
    }
}
