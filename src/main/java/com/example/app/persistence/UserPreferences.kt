/*
 * Exposes flags kept in the app's default SharedPreferences as Boolean properties. Each getter
 * reads its key and falls back to false when nothing is stored, and each setter writes through
 * edit().apply(), which stores the value asynchronously. Three keys and defaults live in the
 * companion object, while the others are inline string literals.
 */
package com.example.app.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class UserPreferences(context: Context) {

    /**
     * Uses the default preferences file, which is shared with any other code that calls
     * getDefaultSharedPreferences, so keys here must not clash with theirs.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var congratulationDialogWasShown: Boolean
        get() = preferences.getBoolean(KEY_CONGRATULATION_DIALOG_WAS_SHOWN, DEFAULT_CONGRATULATION_DIALOG_WAS_SHOWN)
        set(value) = preferences.edit().putBoolean(KEY_CONGRATULATION_DIALOG_WAS_SHOWN, value).apply()

    var exploreInfoSectionClosed: Boolean
        get() = preferences.getBoolean(KEY_EXPLORE_SECTION_CLOSED, DEFAULT_EXPLORE_SECTION_CLOSED)
        set(value) = preferences.edit().putBoolean(KEY_EXPLORE_SECTION_CLOSED, value).apply()

    var crazyWheelInfoClosed: Boolean
        get() = preferences.getBoolean(KEY_CRAZY_WHEEL_CLOSED, DEFAULT_CRAZY_WHEEL_CLOSED)
        set(value) = preferences.edit().putBoolean(KEY_CRAZY_WHEEL_CLOSED, value).apply()

    var colorByNumberHeaderClosed: Boolean
        get() = preferences.getBoolean("key_color_by_number_header", false)
        set(value) = preferences.edit().putBoolean("key_color_by_number_header", value).apply()

    var rewardForInstallingColorByNumberClaimed: Boolean
        get() = preferences.getBoolean("rewardForInstallingColorByNumberClaimed", false)
        set(value) = preferences.edit().putBoolean("rewardForInstallingColorByNumberClaimed", value).apply()

    // ---------- migrations ----------
    var migrationTo_3_0_0_done: Boolean
        get() = preferences.getBoolean("migration_to_3_0_0", false)
        set(value) = preferences.edit().putBoolean("migration_to_3_0_0", value).apply()

    /**
     * Only the congratulation flag goes back to false; the other flags and the migration marker
     * keep their stored values.
     */
    fun reset() {
        congratulationDialogWasShown = false
    }

    /**
     * Renaming any key string leaves the old stored value unread, so its getter returns the
     * default again.
     */
    companion object {
        const val KEY_CONGRATULATION_DIALOG_WAS_SHOWN: String = "key_congratulation_dialog_was_shown"
        const val DEFAULT_CONGRATULATION_DIALOG_WAS_SHOWN: Boolean = false

        const val KEY_EXPLORE_SECTION_CLOSED: String = "key_explore_section_closed"
        const val DEFAULT_EXPLORE_SECTION_CLOSED: Boolean = false

        const val KEY_CRAZY_WHEEL_CLOSED: String = "key_crazy_wheel_closed"
        const val DEFAULT_CRAZY_WHEEL_CLOSED: Boolean = false
    }
}
