/*
 * Fixed values for use without remote config: a one-launch banner delay and a one-day interval in
 * milliseconds.
 */
package com.example.app.configs

class FakeConfiguration : Configuration {

    override val bannerAvailabilityDelayInLaunchCount: Long
        get() = 1
 

    // 1 day;
    override val notificationInterval: Long
        get() = 1000L * 60 * 60 * 24
}
