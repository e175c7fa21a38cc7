/*
 * Preference screen inflated from the settings XML resource.
 */
package com.example.app.ui.settings

import android.os.Bundle
import com.example.app.R
import com.example.app.ui.base.BasePreferenceFragment

class SettingsPreferenceFragment : BasePreferenceFragment() {
    companion object {
        fun newInstance() = SettingsPreferenceFragment()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so these preferences read and write the settings_preferences file
        // rather than the default one.
        preferenceManager.sharedPreferencesName = "settings_preferences"
        setPreferencesFromResource(R.xml.preferences_settings, rootKey)
    }
}
