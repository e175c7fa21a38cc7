// Stand-in for Google Mobile Ads' RewardedAd (ad services are not rebuilt): a load completes later on the main looper;
// show() then reports, on the main looper, the ad shown, the reward and the ad dismissed. An ad shows once.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    private var shown = false

    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        if (shown) {
            Handler(Looper.getMainLooper()).post {
                callback?.onAdFailedToShowFullScreenContent(AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown."))
            }
            return
        }
        shown = true
        Handler(Looper.getMainLooper()).post {
            callback?.onAdShowedFullScreenContent()
            onUserEarnedRewardListener.onUserEarnedReward(RewardItem(1, "reward"))
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        private const val ERROR_CODE_AD_REUSED = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(RewardedAd()) }
        }
    }
}
