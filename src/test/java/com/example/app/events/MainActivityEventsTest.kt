/*
 * Tests how the main activity reacts to bus events. A change in the discovered-elements list must
 * be logged as discovery progress only once per step, with that step saved in a usage counter
 * file. The result of a dialog opened through the bus must reach a fragment that implements
 * DialogFragmentCallback.
 */
package com.example.app.events

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.example.app.AppRule
import com.example.app.eventbus.OnDiscoveredElementsListChanged
import com.example.app.eventbus.RequestShowCongratulationDialog
import com.example.app.ui.base.dialog.DialogFragmentCallback
import com.example.app.ui.dialogs.congratulation.CongratulationDialog
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityEventsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun discoveryProgressIsLoggedOncePerStep() {
        app.start()
        // The same change is posted twice, yet there must be only one "discovering_progress" entry
        // with count=0.
        discoveredListChanged()
        discoveredListChanged()
        assertEquals(listOf("discovering_progress {count=0}"), app.loggedEvents().filter { it.startsWith("discovering") })
        // The usage counter is saved as JSON text, and step 0 must be stored with the value 1.
        val saved = File(app.activity.filesDir, "usage_counter_state_3").readText()
        assertTrue(saved, "\"discoveryStep_0\":1" in saved)
    }

    @Test
    fun dialogResultsReachTheVisibleFragments() {
        app.start()
        val listener = ResultListener()
        // commitNow attaches the fragment at once, so it is already a visible fragment when the
        // dialog result is sent.
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, listener).commitNow()
        EventBus.getDefault().post(RequestShowCongratulationDialog())
        app.idle()
        // Dismissing the dialog, rather than pressing a button, must report request code -1,
        // RESULT_CANCELED and a null data bundle.
        congratulation()!!.dismiss()
        app.idle()
        assertEquals(listOf(listOf(-1, Activity.RESULT_CANCELED, null)), listener.results)
    }

    class ResultListener : Fragment(), DialogFragmentCallback {
        val results = mutableListOf<List<Any?>>()

        /**
         * A bare view is enough, because the fragment only has to be added and record callback
         * arguments.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)

        override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
            results += listOf(requestCode, resultCode, data)
        }
    }

    private fun discoveredListChanged() {
        EventBus.getDefault().post(OnDiscoveredElementsListChanged())
        app.idle()
    }

    /**
     * The dialog is looked up by its class name used as the fragment tag; null means it is not
     * shown.
     */
    private fun congratulation() =
        app.activity.supportFragmentManager.findFragmentByTag(CongratulationDialog::class.java.name) as DialogFragment?
}
