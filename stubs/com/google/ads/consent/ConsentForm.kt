// Stand-in for the ads consent SDK's ConsentForm (Google's consent library is not served): load() completes later
// on the main looper; show() opens a dialog with the offered options, and the chosen status is kept through
// ConsentInformation.
package com.google.ads.consent

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

class ConsentForm private constructor(
    private val context: Context,
    private val listener: ConsentFormListener?,
    private val options: List<ConsentStatus>
) {

    fun load() {
        Handler(Looper.getMainLooper()).post { listener?.onConsentFormLoaded() }
    }

    fun show() {
        val labels = options.map {
            if (it == ConsentStatus.PERSONALIZED) "Show me relevant ads" else "Show me ads that are less relevant"
        }
        AlertDialog.Builder(context)
            .setTitle("Can we keep using your data to tailor ads for you?")
            .setItems(labels.toTypedArray()) { _, which ->
                val status = options[which]
                ConsentInformation.getInstance(context).consentStatus = status
                listener?.onConsentFormClosed(status, false)
            }
            .setCancelable(false)
            .show()
        listener?.onConsentFormOpened()
    }

    class Builder(private val context: Context, privacyUrl: URL?) {
        private var listener: ConsentFormListener? = null
        private val options = mutableListOf<ConsentStatus>()

        fun withListener(listener: ConsentFormListener) = apply { this.listener = listener }

        fun withPersonalizedAdsOption() = apply { options.add(ConsentStatus.PERSONALIZED) }

        fun withNonPersonalizedAdsOption() = apply { options.add(ConsentStatus.NON_PERSONALIZED) }

        fun build() = ConsentForm(context, listener, options.toList())
    }
}
