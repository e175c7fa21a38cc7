/*
 * Drives the splash screen: initialize() shows a loading indicator and disables a grey play
 * button, waits for remote configuration (falling back to local defaults), then enables the button
 * and flips the ready flag. The UI observes the exposed LiveData, and isRemoteConfigReady()
 * reports when loading has finished. Firebase token logging is separate and independent of this
 * sequence.
 */
package com.example.app.ui.splash

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app.R
import com.example.app.configs.RemoteConfig
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class SplashFragmentViewModel(private val remoteConfig: RemoteConfig) : ViewModel() {

    companion object {
        private const val TAG = "SplashFragmentVM"
    }

    /**
     * Starts false and becomes true only at the end of initialize(); exposed read-only through
     * isRemoteConfigReady().
     */
    private val isReady = MutableLiveData(false)

    private val _loadingIndicatorVisibility = MutableLiveData<Int>()
    val loadingIndicatorVisibility: LiveData<Int> = _loadingIndicatorVisibility

    val versionNameLabelText: LiveData<String> = MutableLiveData("v. 4.3.0")

    private val _playButtonEnabled = MutableLiveData(false)
    val playButtonEnabled: LiveData<Boolean> = _playButtonEnabled

    private val _playButtonBackgroundTint = MutableLiveData<Int>()
    val playButtonBackgroundTint: LiveData<Int> = _playButtonBackgroundTint

    fun logFirebaseInstanceId() {
        viewModelScope.launch(Dispatchers.IO) {
            // Passing true forces a token refresh; only success is logged, never the token itself.
            FirebaseInstallations.getInstance().getToken(true).addOnSuccessListener {
                Log.d(TAG, "FirebaseInstanceId: token received")
            }
        }
    }

    @Suppress("MagicNumber")
    fun initialize() {
        // viewModelScope uses the main dispatcher, so the direct value writes are allowed here;
        // the suspend call below moves to IO and resumes back on main.
        viewModelScope.launch {
            _loadingIndicatorVisibility.postValue(View.VISIBLE)
            _playButtonBackgroundTint.value = R.color.grey_500
            _playButtonEnabled.value = false

            fetchRemoteConfiguration()

            _loadingIndicatorVisibility.postValue(View.INVISIBLE)
            _playButtonBackgroundTint.value = R.color.colorPrimary
            _playButtonEnabled.value = true
            // Posted asynchronously, so observers see readiness after the button state has already
            // been set.
            isReady.postValue(true)
        }
    }

    fun isRemoteConfigReady(): LiveData<Boolean> {
        return isReady
    }

    @Suppress("TooGenericExceptionCaught", "ThrowingExceptionsWithoutMessageOrCause", "MagicNumber")
    private suspend fun fetchRemoteConfiguration(): Int = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        val fetchAndActivateSuccess = try {
            val fetchAndActivateStart = System.currentTimeMillis()
            // If the fetch takes over 3000 ms, TimeoutCancellationException is caught below and
            // the result becomes false.
            withTimeout(3000) {
                remoteConfig.fetchAndActivate()
            }
            Log.d(TAG, "fetchAndActivate time: ${System.currentTimeMillis() - fetchAndActivateStart}")
            true
        } catch (exception: Throwable) {
            false
        }
        // Fall back to local defaults when fetching fails or times out
        if (!fetchAndActivateSuccess) {
            val setDefaultsStart = System.currentTimeMillis()
            remoteConfig.setDefaults(
                mapOf(
                    "possible_elements_show_laboratory_dialog" to true,
                    "laboratory_dialog_show_close_button" to true,
                    "banner_availability_delay_in_launch_count" to 0
                )
            )
            Log.d(TAG, "setDefaults time: ${System.currentTimeMillis() - setDefaultsStart}")
        }
        // Logs total elapsed time; Log.d's Int result is also this function's return value.
        Log.d(TAG, "time: ${System.currentTimeMillis() - startTime}")
    }
}
