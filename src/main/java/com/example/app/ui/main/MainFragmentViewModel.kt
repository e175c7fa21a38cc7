/*
 * Maps the ad-block flow to a banner visibility flow, showing the banner only when the launch
 * count exceeds the configured delay and no ad block is owned.
 */
package com.example.app.ui.main

import android.view.View
import androidx.lifecycle.ViewModel
import com.example.app.R
import com.example.app.billings.FeaturesAvailability
import com.example.app.configs.Configuration
import com.example.app.persistence.UsageCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MainFragmentViewModel(
    featuresAvailability: FeaturesAvailability,
    usageCounter: UsageCounter,
    configuration: Configuration,
) : ViewModel() {

    private val _bannerViewVisibility = featuresAvailability.hasAdBlock()
        .map { hasAdBlock ->
            val bannerAvailabilityDelayInLaunchCount =
                configuration.bannerAvailabilityDelayInLaunchCount
            // Strictly greater: with a delay of 3, a count of 3 still hides the banner and 4 shows
            // it.
            if (usageCounter.getUsageCount(R.id.launch_count) > bannerAvailabilityDelayInLaunchCount) {
                if (hasAdBlock) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }

    val bannerViewVisibility: Flow<Int> = _bannerViewVisibility
}
