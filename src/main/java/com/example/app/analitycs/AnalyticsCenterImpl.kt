/*
 * Keeps registered Analytics backends in a list and forwards each event and error to every one of
 * them, in the order they were registered.
 */
package com.example.app.analitycs

import android.os.Bundle

class AnalyticsCenterImpl : AnalyticsCenter {

    private val analyticsProviders = ArrayList<AnalyticsCenter.Analytics>()

    override fun registerAnalytics(analytics: AnalyticsCenter.Analytics) {
        // Duplicates are not checked, so a backend registered twice receives each call twice. Each
        // unregister call removes only its first occurrence.
        analyticsProviders.add(analytics)
    }

    override fun unregisterAnalytics(analytics: AnalyticsCenter.Analytics) {
        analyticsProviders.remove(analytics)
    }

    override fun logEvent(name: String, params: Bundle?) {
        for (analytics in analyticsProviders) {
            analytics.logEvent(name, params)
        }
    }

    override fun logError(t: Throwable) {
        for (analytics in analyticsProviders) {
            analytics.logError(t)
        }
    }
}
