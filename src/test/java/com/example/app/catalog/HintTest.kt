/*
 * Tests the hint button against a saved workspace. Each test writes workspace_state before start,
 * opens the game, taps the button at its screen centre and returns the in-app toasts. The default
 * workspace has two elements side by side at y 200 and a third lower, at y 440. The expected
 * free-area names show that only the first two are counted there. Buying advanced hints through
 * PaidBilling turns the count into a list of names.
 */
package com.example.app.catalog

import android.graphics.PointF
import com.example.app.AppRule
import com.example.app.PaidBilling
import com.example.app.R
import com.example.app.game.Finger
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HintTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)

    private val fireAndWaterWithEarthOnTheBottomBar =
        """[{"elementId":120,"center":{"x":100.0,"y":200.0}},{"elementId":368,"center":{"x":220.0,"y":200.0}},
           {"elementId":1,"center":{"x":160.0,"y":440.0}}]"""

    /** Opens the game on the saved [workspace] and taps the hint button; returns the toasts shown. */
    private fun hint(workspace: String = fireAndWaterWithEarthOnTheBottomBar): List<String> {
        File(RuntimeEnvironment.getApplication().filesDir, "workspace_state").writeText(workspace)
        app.start()
        app.play()
        // The tap goes through Finger at the button's on-screen centre rather than through
        // performClick.
        val button = app.activity.findViewById<android.view.View>(R.id.hint_button)!!
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        finger.tap(PointF(at[0] + button.width / 2f, at[1] + button.height / 2f))
        return app.toasts()
    }

    @Test
    fun hintCountsTheNewElementsThatTheElementsOnTheFreeAreaMake() {
        assertEquals(listOf("You can discover 3 new elements from the workspace."), hint())
        // Only the two elements at y 200 are on the free area. The one at y 440 is not among them.
        assertEquals(listOf("Fire", "Water"), finger.names())
    }

    @Test
    fun boughtAdvancedHintsNameThem() {
        // Installed before start, so the app's Koin graph resolves PaidBilling, which reports this
        // product as bought on the first purchase fetch.
        PaidBilling.install(listOf("com.soldalio.greatalchemy.advanced_hints"))
        assertEquals(listOf("You can discover 3 new elements from the workspace:\nEnergy\nSea\nSteam"), hint())
    }

    @Test
    fun nothingToMakeGivesTheEmptyHint() {
        // An empty JSON list means nothing is on the workspace.
        assertEquals(listOf("Nothing new can be made from what is on the workspace."), hint("[]"))
    }
}
