/*
 * Koin factory that returns the Google implementation of RewardedAds, constructed with the Android
 * context registered when Koin was started.
 */
package com.example.app.di

import com.example.app.ads.RewardedAds
import com.example.app.ads.impl.GoogleRewardedAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RewardedAdsDefinition : (Scope, ParametersHolder) -> RewardedAds {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RewardedAds {
        return GoogleRewardedAds(scope.androidContext())
    }
}
