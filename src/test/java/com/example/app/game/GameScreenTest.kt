/*
 * Tests the game screen opened through app.play(). The screen restores a saved workspace from the
 * app's files directory and shows the toolbar controls, with the element catalog below the
 * workspace. The workspace, discoveries, cheated elements and usage must survive a process kill.
 * Clearing the workspace asks for confirmation until "don't ask again" is ticked. Elements are
 * moved and read through Finger, which sends touch events to the touch layer.
 */
package com.example.app.game

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)
    private val files: File get() = RuntimeEnvironment.getApplication().filesDir

    /**
     * Pairs each element's name with its centre in stacking order, so one equality check covers
     * both contents and positions.
     */
    private fun layout() = finger.names().zip(finger.elements().map { it.center })

    private fun shown(id: Int) = app.activity.findViewById<View>(id)!!.isShown

    @Test
    fun gameScreenOpensOverTheSavedWorkspace() {
        // Seeds the workspace file before start with a single element centred at (100, 200); the
        // assertions below read it back by its displayed name.
        File(files, "workspace_state").writeText("""[{"elementId":120,"center":{"x":100.0,"y":200.0}}]""")
        app.start()
        app.play()

        val workspace = finger.element("Fire").parent as View
        val layer = app.activity.findViewById<View>(com.soldalio.trebuchetview.widget.R.id.touch_layer)!!
        // The workspace must cover the same area as the touch layer, so touch coordinates and
        // element positions match.
        assertEquals(listOf(layer.width, layer.height), listOf(workspace.width, workspace.height))
        assertEquals(PointF(100f, 200f), finger.element("Fire").center)
        val name = finger.element("Fire").findViewById<TextView>(R.id.text_view)!!.currentTextColor
        // The name colour must reach a contrast ratio above 4.5 against white.
        assertTrue(ColorUtils.calculateContrast(name, Color.WHITE) > 4.5)
        assertEquals("4/20", finger.counter())
        listOf(R.id.menu_button, R.id.clear_button, R.id.ad_block_button, R.id.something_new_badge, R.id.hint_button, R.id.arrow_up_icon)
            .forEach { assertTrue(shown(it)) }
        val catalog = IntArray(2).also { app.activity.findViewById<View>(R.id.filter_view_container)!!.getLocationOnScreen(it) }
        // The catalog's top edge on screen must lie at or below the layer's height, so the catalog
        // does not overlap the workspace.
        assertTrue(catalog[1] >= layer.height)
    }

    @Test
    fun theWorkspaceDiscoveriesCheatedElementsAndUsageSurviveARestart() {
        // The expected 6/20 after restart counts this cheated id, the four base elements and the
        // Steam discovery.
        File(files, "cheated_elements").writeText("[201]")
        app.start()
        app.play()
        finger.doubleTap(PointF(160f, 200f))
        finger.drag(finger.element("Fire").center, finger.element("Water").center)
        val catalog = app.activity.findViewById<ViewGroup>(R.id.element_list_container)!!
        // The catalog updates asynchronously, so the test waits for "Steam" to appear before
        // looking for its view.
        app.waitUntil { "Steam" in app.screenText(catalog) }
        val steam = ArrayList<View>().also { catalog.findViewsWithText(it, "Steam", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the text view to the RecyclerView's direct child, which is the row, and
        // clicks it; this adds a second Steam to the workspace.
        generateSequence(steam) { it.parent as View }.first { it.parent is RecyclerView }.performClick()
        finger.settle()
        val before = layout()

        // kill followed by start acts as a process restart, so everything checked below must come
        // from saved files.
        app.kill()
        app.start()
        app.play()

        assertEquals(listOf("Earth", "Air", "Steam", "Steam"), finger.names())
        assertEquals(before, layout())
        assertEquals("6/20", finger.counter())
        // After the restart, the newest discovery must be listed first in the catalog.
        app.waitUntil { app.screenText(app.activity.findViewById(R.id.element_list_container)!!).firstOrNull() == "Steam" }
    }

    @Test
    fun clearAsksUntilDontAskAgainIsTicked() {
        app.start()
        app.play()
        finger.doubleTap(PointF(160f, 235f))

        // The first clear shows a confirmation dialog, and the negative button keeps all four
        // elements.
        app.activity.findViewById<View>(R.id.clear_button)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        finger.settle()
        assertEquals(4, finger.elements().size)

        app.activity.findViewById<View>(R.id.clear_button)!!.performClick()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        // The checkbox starts unticked; ticking it and confirming empties the workspace.
        second.findViewById<CheckBox>(R.id.checkbox)!!.apply { assertFalse(isChecked) }.performClick()
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        finger.settle()
        assertEquals(emptyList<View>(), finger.elements())

        finger.doubleTap(PointF(160f, 235f))
        // Recorded dialogs are reset, so the null check below proves that the third clear showed
        // no dialog and still emptied the workspace.
        ShadowDialog.reset()
        app.activity.findViewById<View>(R.id.clear_button)!!.performClick()
        finger.settle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<View>(), finger.elements())
    }
}
