/*
 * Keeps the game screen's state as observable values: whether the target is over the top or bottom
 * bar, a discovered/total element counter, whether advanced hints are available, and whether the
 * user has found the hint button. Input methods write to private MutableLiveData fields, and
 * output methods return those fields typed as read-only LiveData. The hint flag is loaded from the
 * default shared preferences in init and is persisted the first time it turns true.
 */
package com.example.app.ui.game

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.example.app.R
import com.example.app.billings.FeaturesAvailability
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.ui.base.BaseAndroidViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class GameFragmentViewModel(
    application: Application,
    private val elementsRepository: ElementsRepository,
    private val discoveredElementRepository: DiscoveredElementRepository,
    private val featuresAvailability: FeaturesAvailability
) : BaseAndroidViewModel(application) {

    // region FIELDS
    private val targetIsOverTopBar = MutableLiveData(false)
    private val targetIsOverBottomBar = MutableLiveData(false)
    private val numberOfDiscoveredElements = MutableLiveData<String>()
    /**
     * Starts as false and collects the upstream only while it has subscribers, stopping right
     * after the last one leaves.
     */
    private val hasAdvancedHints = featuresAvailability.hasAdvancedHints()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    private val preferences = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())
    private val isUserDiscoveredNewHint = MutableLiveData<Boolean>()

    init {
        isUserDiscoveredNewHint.value = preferences.getBoolean(
            context.getString(R.string.key_user_discovered_new_hint),
            false
        )
    }
    // endregion FIELDS

    // region INPUT
    fun updateTargetIsOverTopBar(targetIsOverTopBar: Boolean) {
        // Assigning only on change keeps observers from being notified again with an equal value.
        if (this.targetIsOverTopBar.value != targetIsOverTopBar) {
            this.targetIsOverTopBar.value = targetIsOverTopBar
        }
    }

    fun updateTargetIsOverBottomBar(targetIsOverBottomBar: Boolean) {
        if (this.targetIsOverBottomBar.value != targetIsOverBottomBar) {
            this.targetIsOverBottomBar.value = targetIsOverBottomBar
        }
    }

    fun updateNumberOfDiscoveredElements() {
        val totalNumberOfElements = elementsRepository.count()
        // Recomputed only when this method is called: for example, 12 discovered ids and 500
        // elements give "12/500".
        numberOfDiscoveredElements.value =
            "${discoveredElementRepository.getDiscoveredElementsIds().size}/$totalNumberOfElements"
    }

    fun userDiscoverHintButton() {
        // Comparing with true treats null as undiscovered, and the preference write happens only
        // on the first transition.
        if (isUserDiscoveredNewHint.value != true) {
            isUserDiscoveredNewHint.value = true
            preferences.edit {
                putBoolean(context.getString(R.string.key_user_discovered_new_hint), true)
            }
        }
    }
    // endregion INPUT

    // region OUTPUT
    fun isTargetIsOverTopBar() = targetIsOverTopBar as LiveData<Boolean>

    fun isTargetIsOverBottomBar() = targetIsOverBottomBar as LiveData<Boolean>

    fun getNumberOfDiscoveredElements() = numberOfDiscoveredElements as LiveData<String>

    fun getHasAdvancedHints() = hasAdvancedHints

    fun isUserDiscoveredNewHint() = isUserDiscoveredNewHint as LiveData<Boolean>
    // endregion OUTPUT
}
