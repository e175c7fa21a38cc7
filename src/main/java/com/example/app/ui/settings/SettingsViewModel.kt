/*
 * Backs the settings screen's actions: clearing Glide's image caches, wiping saved progress, and
 * handling ad consent through the Google consent SDK. Cache clearing runs in viewModelScope and
 * reports back through a callback. Progress reset writes straight through the repositories. The
 * consent form is built here and kept in a field so its load listener can hand it to the caller,
 * while consent-status updates are only logged.
 */
package com.example.app.ui.settings

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.example.app.R
import com.example.app.data.repos.CheatedElementsRepository
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.persistence.UsageCounter
import com.example.app.persistence.UserPreferences
import com.example.app.ui.base.BaseAndroidViewModel
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    application: Application,
    private val cheatedElementsRepository: CheatedElementsRepository,
    private val discoveredReactionRepository: DiscoveredReactionRepository,
    private val usageCounter: UsageCounter,
    private val userPreferences: UserPreferences
) : BaseAndroidViewModel(application) {
    // -------------------------------------------------------------------------
    // Private constants
    // -------------------------------------------------------------------------

    companion object {
        private const val TAG = "SettingsVM"
    }

    // -------------------------------------------------------------------------
    // Private fields
    // -------------------------------------------------------------------------

    private var form: ConsentForm? = null

    // -------------------------------------------------------------------------
    // Public methods
    // -------------------------------------------------------------------------

    fun clearGlideCaches(onComplete: () -> Unit) {
        // viewModelScope runs on the main dispatcher, where Glide requires clearMemory;
        // clearDiskCache must run off the main thread, hence the switch to IO. onComplete runs on
        // the main thread after both finish, and is not called if the scope is cancelled first.
        viewModelScope.launch {
            with(Glide.get(getApplication())) {
                clearMemory()
                withContext(Dispatchers.IO) {
                    clearDiskCache()
                }
            }
            onComplete()
        }
    }

    fun resetProgress() {
        // Each store is cleared and then saved, in that order, so the save writes the emptied
        // state.
        cheatedElementsRepository.clear()
        cheatedElementsRepository.save()

        discoveredReactionRepository.clear()
        discoveredReactionRepository.save()

        // Only the usage counts under this category id are cleared.
        usageCounter.clear(R.id.category_elements_usage)
        usageCounter.save()

        userPreferences.reset()
    }

    fun collectConsent(context: Context, onConsentFormLoaded: (ConsentForm) -> Unit): ConsentForm {
        var privacyUrl: URL? = null
        // If the URL fails to parse, the stack trace is printed and the builder receives a null
        // privacy URL.
        try {
            privacyUrl = URL("https://policy.example/home")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        val form = ConsentForm.Builder(context, privacyUrl)
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    Log.d(TAG, "Consent form loaded successfully.")

                    // The listener reads the field rather than the local, and the field is
                    // assigned before the form is returned, so a form loaded by the caller finds
                    // it set; if the field is null the callback is skipped.
                    this@SettingsViewModel.form?.let {
                        onConsentFormLoaded(it)
                    }
                }

                override fun onConsentFormOpened() {
                    Log.d(TAG, "Consent form was displayed.")
                }

                override fun onConsentFormClosed(
                    consentStatus: ConsentStatus?,
                    userPrefersAdFree: Boolean?
                ) {
                    Log.d(TAG, "Consent form was closed.")
                }

                override fun onConsentFormError(errorDescription: String?) {
                    Log.d(TAG, "Consent form error.")
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()

        this.form = form

        return form
    }

    fun updateConsentStatus(context: Context) {
        val consentInformation = ConsentInformation.getInstance(context)
        val publisherIds = arrayOf("pub-XXXXXXXXXXXXXXXX")
        // The result is only logged; this method neither stores nor returns the status.
        consentInformation.requestConsentInfoUpdate(publisherIds, object :
            ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                // User's consent status successfully updated.
                Log.d(TAG, "User's consent status successfully updated. consentStatus=$consentStatus")
            }

            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                // User's consent status failed to update.
                Log.d(TAG, "User's consent status failed to update.")
            }
        })
    }
}
