/*
 * Supplies the ad unit id strings for three ad placements.
 */
package com.example.app.ads

interface AdUnitIdProvider {
    val bannerAdUnitId: String
    val unlockElementAdUnitId: String
    val extraSpinAdUnitId: String
}
