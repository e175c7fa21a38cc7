/*
 * Adapts Firebase Analytics to the AnalyticsCenter.Analytics interface, so callers log events
 * through that interface rather than calling Firebase directly.
 */
package com.example.app.analitycs

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

// ================ Firebase Analytics (обёртка) ===================
class FirebaseAnalyticsAdapter(context: Context): AnalyticsCenter.Analytics {
    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * The event name and optional parameter Bundle are forwarded unchanged, and Firebase accepts a
     * null Bundle.
     */
    override fun logEvent(name: String, params: Bundle?) = analytics.logEvent(name, params)
    override fun logError(t: Throwable) {
        // ошибки в Analytics не отправляются
    }
}
