/*
 * Walks through the settings dialog opened from the drawer: it fills the width, every switch is
 * flipped and the second arrangement is picked, then the Settings values are checked.
 * clearAsksFirst runs before and after, so the change to the workspace-clear prompt is seen from
 * the game screen.
 */
package com.example.app.shell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference
import com.example.app.AppRule
import com.example.app.R
import com.example.app.ui.settings.Settings
import com.example.app.ui.settings.SettingsFragment
import com.example.app.ui.settings.SettingsPreferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Resets ShadowDialog so an older dialog is not mistaken for this one; returns false when
     * clear opens no AlertDialog, else whether that dialog is the clear prompt.
     */
    private fun clearAsksFirst(): Boolean {
        ShadowDialog.reset()
        app.activity.findViewById<View>(R.id.clear_button)!!.performClick()
        app.idle()
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return false
        dialog.dismiss()
        return app.screenText(dialog.window!!.decorView).contains("Clear the workspace?")
    }

    @Suppress("RestrictedApi")
    @Test
    fun theSettingsScreenStoresEachChoiceForTheGame() {
        app.start()
        app.play()
        assertTrue(clearAsksFirst())

        app.drawer(R.id.settings)
        val settings = app.activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val window = settings.dialog!!.window!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.attributes.width)
        val toolbar = window.decorView.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Settings", toolbar.title)
        val screen = settings.childFragmentManager.fragments.filterIsInstance<SettingsPreferenceFragment>().single().preferenceScreen
        // The screen holds only groups, so the preferences are read two levels deep; a non-group
        // at the top would fail the cast.
        val preferences = (0 until screen.preferenceCount).map(screen::getPreference)
            .flatMap { group -> (0 until (group as PreferenceGroup).preferenceCount).map(group::getPreference) }
        // Each switch is clicked once, so every expected value below is the inverse of the default
        // written at first launch.
        preferences.filterIsInstance<TwoStatePreference>().forEach { it.performClick() }
        preferences.filterIsInstance<ListPreference>().single().performClick()
        app.idle()
        val arrange = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the arrangement list is GRID, which replaces the default CIRCLE.
        arrange.listView.performItemClick(arrange.listView, 1, 1)
        app.idle()

        with(GlobalContext.get().get<Settings>()) {
            assertEquals(
                listOf(true, false, true, false, false, false, true, true),
                listOf(
                    onlyNewRecipes, showConfirmationDialogWhenWantClearWorkspace, highlightTouchArea,
                    highlightZonesDuringDragging, hideUiDuringDragging, flashingArrow, vibrationEnabled,
                    blockShowLikeAndRatingDialog
                )
            )
            assertEquals(Settings.ArrangeType.GRID, arrangeType)
        }
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        app.idle()
        assertFalse(settings.dialog?.isShowing ?: false)
        // Confirmation was switched off, so clear no longer asks first.
        assertFalse(clearAsksFirst())
    }
}
