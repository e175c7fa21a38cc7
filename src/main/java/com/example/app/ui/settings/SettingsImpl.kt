/*
 * Stores the settings in a private SharedPreferences file, with each property reading and writing
 * one key. Keys are looked up from string resources on every access, except for flashingArrow,
 * which uses a fixed string. A getter returns its hard-coded default until a value has been
 * written for its key.
 */
package com.example.app.ui.settings

import android.content.Context
import com.example.app.R
import javax.inject.Inject

class SettingsImpl @Inject constructor(private val context: Context) : Settings {
    private val preferences = context.getSharedPreferences("settings_preferences", Context.MODE_PRIVATE)

    override var onlyNewRecipes: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_only_new_recipes), false)
        set(value) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after this setter already sees the new value.
            preferences.edit().putBoolean(context.getString(R.string.key_only_new_recipes), value).apply()
        }

    override var vibrationEnabled: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_vibration_enabled), false)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_vibration_enabled), value).apply()
        }

    override var showConfirmationDialogWhenWantClearWorkspace: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_showConfirmationDialogWhenWantClearWorkspace),
            true)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_showConfirmationDialogWhenWantClearWorkspace), value).apply()
        }

    override var highlightTouchArea: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_highlight_element_touch_area), false)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_highlight_element_touch_area), value).apply()
        }

    /**
     * Stored as a float; the getter falls back to 1.5 when nothing has been saved.
     */
    override var touchAreaFactor: Float
        get() = preferences.getFloat(context.getString(R.string.key_touch_area_size), 1.5f)
        set(value) {
            preferences.edit().putFloat(context.getString(R.string.key_touch_area_size), value).apply()
        }

    override var highlightZonesDuringDragging: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_highlight_zones_during_dragging), true)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_highlight_zones_during_dragging), value).apply()
        }

    override var hideUiDuringDragging: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_hide_ui_during_dragging), true)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_hide_ui_during_dragging), value).apply()
        }

    override var blockShowLikeAndRatingDialog: Boolean
        get() = preferences.getBoolean(context.getString(R.string.key_block_show_like_and_rating_dialog), false)
        set(value) {
            preferences.edit().putBoolean(context.getString(R.string.key_block_show_like_and_rating_dialog), value).apply()
        }

    override var arrangeType: Settings.ArrangeType
        get() {
            // The enum is stored by its constant name, so renaming a constant leaves a saved value
            // unreadable: valueOf throws IllegalArgumentException for a name it does not know.
            // With nothing saved, the CIRCLE name is used.
            val arrayPreference = preferences.getString(context.getString(R.string.key_arrange_type), Settings.ArrangeType.CIRCLE.name)
            // The elvis guard covers getString returning null, which its platform type allows even
            // when a non-null default is passed.
            return Settings.ArrangeType.valueOf(arrayPreference ?: Settings.ArrangeType.CIRCLE.name)
        }
        set(value) {
            preferences.edit().putString(context.getString(R.string.key_arrange_type), value.name).apply()
        }

    /**
     * Unlike the other properties, the key here is a fixed string rather than a resource lookup.
     */
    override var flashingArrow: Boolean
        get() = preferences.getBoolean("key_flashing_arrow", true)
        set(value) {
            preferences.edit().putBoolean("key_flashing_arrow", value).apply()
        }
}
