// Stand-in for the ads consent SDK's ConsentInformation (Google's consent library is not served): the status is
// UNKNOWN until the consent form is answered, and the answer is kept in SharedPreferences. There is no consent
// server, so an info update fails.
package com.google.ads.consent

import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation private constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var consentStatus: ConsentStatus
        get() = ConsentStatus.valueOf(preferences.getString(KEY_STATUS, null) ?: ConsentStatus.UNKNOWN.name)
        set(value) = preferences.edit().putString(KEY_STATUS, value.name).apply()

    fun requestConsentInfoUpdate(publisherIds: Array<String>, listener: ConsentInfoUpdateListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onFailedToUpdateConsentInfo("No consent server to ask")
        }
    }

    companion object {
        private const val PREFERENCES = "consent_information"
        private const val KEY_STATUS = "consent_status"

        @JvmStatic
        fun getInstance(context: Context) = ConsentInformation(context.applicationContext)
    }
}
