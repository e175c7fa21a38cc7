/*
 * Opens the element info dialog the way the game does, by posting RequestShowElementInfoDialog on
 * the event bus, and checks the dialog's title, body text and image. play writes the discovered
 * reactions file before app.start, so the saved progress is already there when the app reads it.
 */
package com.example.app.dialogs

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.app.AppRule
import com.example.app.eventbus.RequestShowElementInfoDialog
import com.example.app.ui.dialogs.ElementInfoDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ElementInfoTest {
    @get:Rule
    val app = AppRule()

    /** A player who knows Fire + Water = Steam and Steam + Air = Cloud, on the game screen. */
    private fun play() {
        // Mode 0 is MODE_PRIVATE, which overwrites any earlier file with the ids 1 and 10.
        RuntimeEnvironment.getApplication().openFileOutput("discovered_reaction.json", 0).use { it.write("[1,10]".toByteArray()) }
        app.start()
        app.play()
    }

    /** Opens the info of [elementId] as a drop on the top bar does, and returns the dialog. */
    private fun info(elementId: Int): AlertDialog {
        EventBus.getDefault().post(RequestShowElementInfoDialog(elementId))
        // Idling lets queued main-thread work, such as a pending fragment transaction, run before
        // the fragment is looked up by its tag.
        app.idle()
        val fragment = app.activity.supportFragmentManager.findFragmentByTag(ElementInfoDialog::class.java.name) as ElementInfoDialog
        return fragment.dialog as AlertDialog
    }

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    /**
     * The body is taken as the last text found on the dialog's screen.
     */
    private fun AlertDialog.body() = app.screenText(window!!.decorView).last()

    @Test
    fun showsTheElementWithItsImageAndTheKnownReactionsThatMakeOrUseIt() {
        play()
        val dialog = info(200)
        assertEquals("Steam", dialog.title())
        assertEquals("Steam + Air = Cloud\nFire + Water = Steam", dialog.body())
        // The icon is polled rather than asserted at once, since its drawable may be set after the
        // dialog appears.
        app.waitUntil { dialog.findViewById<ImageView>(android.R.id.icon)?.drawable != null }
    }

    @Test
    fun baseElementsGetTheirIntroAndElementsWithoutKnownReactionsSaySo() {
        play()
        val fire = info(120)
        assertEquals("Fire is one of the four base elements. Reactions you know with it:\n\nFire + Water = Steam", fire.body())
        // Fire's dialog is dismissed and the looper idled first, so that the lookup by tag finds
        // the next dialog and not this one.
        fire.dismiss()
        app.idle()
        assertEquals("This element takes part in no reaction you know yet.", info(206).body())
    }
}
