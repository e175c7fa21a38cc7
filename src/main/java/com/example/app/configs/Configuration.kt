/*
 * Declares a banner delay counted in launches and a notification interval.
 */
package com.example.app.configs

interface Configuration {

    val bannerAvailabilityDelayInLaunchCount: Long

    val notificationInterval: Long
}
