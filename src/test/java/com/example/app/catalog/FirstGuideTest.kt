/*
 * Checks that the first game screen ever walks through a series of tap-target prompts, and that
 * after a simulated process restart the guide does not return. prompt searches the window's view
 * tree depth first for a prompt view. tapThroughTheGuide repeats until none is found, tapping each
 * prompt's target centre and collecting its title. Completion is confirmed through one
 * tutorial_complete analytics event and through the frequency caps file in the app's files
 * directory.
 */
package com.example.app.catalog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.example.app.AppRule
import com.example.app.R
import com.example.app.game.Finger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirstGuideTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)

    private fun prompt(view: View = app.activity.window.decorView): MaterialTapTargetPrompt.PromptView? =
        view as? MaterialTapTargetPrompt.PromptView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { prompt(it) }

    /** Taps each prompt's target until no prompt shows; returns the prompts' titles. */
    private fun tapThroughTheGuide(): List<String> = generateSequence { prompt() }.map { view ->
        val target = view.promptOptions.targetView!!
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        // DOWN and UP carry the same timestamp and position, so together they form an instant tap
        // at the target's screen centre.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            app.activity.dispatchTouchEvent(
                MotionEvent.obtain(time, time, it, at[0] + target.width / 2f, at[1] + target.height / 2f, 0))
        }
        // settle lets the dismissal and the next prompt's appearance finish before the sequence
        // looks for a prompt again.
        finger.settle()
        view.promptOptions.primaryText.toString()
    }.toList()

    private fun openGame() {
        app.start()
        app.play()
        finger.settle()
    }

    @Test
    fun theFirstGameScreenEverWalksThroughTheGuideAndALaterOneDoesNot() {
        openGame()
        assertEquals(listOf("Menu", "Clear", "Research", "Hints", "Your elements", "Mix"), tapThroughTheGuide())
        // Exactly one tutorial_complete event must be logged for the whole walk.
        assertEquals(1, app.loggedEvents().count { it.startsWith("tutorial_complete") })
        val caps = File(RuntimeEnvironment.getApplication().filesDir, "frequency_caps_manager_state_2").readText()
        // The saved caps state must hold a JSON key for the first-guide id, followed by a list.
        assertTrue(caps.contains("\"${R.id.rc_first_guide}\":["))

        // kill drops the activity and the Koin graph. The next start builds a new application over
        // the same files, so only persisted state can keep the guide from showing again.
        app.kill()
        openGame()
        assertNull(prompt())
    }
}
