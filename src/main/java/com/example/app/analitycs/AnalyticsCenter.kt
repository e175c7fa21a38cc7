/*
 * Defines a hub that sends logEvent and logError calls on to registered Analytics backends, which
 * offer the same two logging methods.
 */
package com.example.app.analitycs

import android.os.Bundle

interface AnalyticsCenter {

    interface Analytics {

        fun logEvent(name: String, params: Bundle? = null)

        fun logError(t: Throwable)
    }

    fun registerAnalytics(analytics: Analytics)

    fun unregisterAnalytics(analytics: Analytics)

    fun logEvent(name: String, params: Bundle? = null)

    fun logError(t: Throwable)
}
