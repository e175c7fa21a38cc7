/*
 * Reads the banner delay from remote config on every access, while the notification interval stays
 * fixed at one day.
 */
package com.example.app.configs

class ProductionConfiguration(
    private val remoteConfig: RemoteConfig
) : Configuration {

    override val bannerAvailabilityDelayInLaunchCount: Long
        get() = remoteConfig.getLong(ParameterKeys.BANNER_AVAILABILITY_DELAY_IN_LAUNCH_COUNT)

    // 1 day;
    override val notificationInterval: Long
        get() = 1000L * 60 * 60 * 24
}
