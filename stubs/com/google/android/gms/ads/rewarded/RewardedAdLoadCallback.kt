// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (ad services are not rebuilt).
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {

    open fun onAdLoaded(rewardedAd: RewardedAd) = Unit

    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
}
