/*
 * Tests gestures on the workspace. Double-tapping empty space lays out the four base elements in a
 * circle or a grid, depending on a setting. Dragging hides the toolbars and shows the info and
 * remove zones with tints. Dropping in the bottom zone removes an element, while the top zone puts
 * it back and opens its info dialog. Double-tapping an element copies it. The @Before method opens
 * the game, so each test starts on an empty workspace.
 */
package com.example.app.game

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.example.app.AppRule
import com.example.app.R
import com.example.app.ui.dialogs.ElementInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
class WorkspaceTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)
    private val middle = PointF(160f, 235f)

    /**
     * Returns an editor; callers chain puts and commit, so the values are saved before the next
     * gesture reads them.
     */
    private fun settings() = RuntimeEnvironment.getApplication().getSharedPreferences("settings_preferences", Context.MODE_PRIVATE).edit()

    private fun view(id: Int) = app.activity.findViewById<View>(id)!!

    /** Alphas of the top toolbar, the bottom toolbar, the info and remove icons, and the white and red zones. */
    private fun dragUi() = listOf(view(R.id.main_view_container), view(R.id.ad_block_button).parent as View,
        view(R.id.info_icon), view(R.id.remove_icon), view(R.id.white_highlight), view(R.id.red_highlight)).map { it.alpha }

    /**
     * Lock mode of the start drawer, which must be locked closed during a drag.
     */
    private fun drawerLock() = app.activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.getDrawerLockMode(GravityCompat.START)

    private fun tint(name: String) = finger.element(name).findViewById<ImageView>(R.id.image_view)!!.colorFilter

    @Before
    fun openGame() {
        app.start()
        app.play()
    }

    @Test
    fun doubleTapOnEmptySpaceAddsTheBaseElementsInACircleOrAGrid() {
        finger.doubleTap(middle)

        assertEquals(listOf("Fire", "Water", "Earth", "Air"), finger.names())
        val radii = finger.elements().map { hypot(it.center.x - middle.x, it.center.y - middle.y) }
        // In circle layout, every base element must sit 80 px from the tapped point, within half a
        // pixel.
        radii.forEach { assertEquals(80f, it, 0.5f) }

        settings().putString("key_arrange_type", "GRID").commit()
        // In grid layout the four new elements go at the thirds of the workspace wherever the tap
        // lands; drop(4) skips the earlier circle.
        finger.doubleTap(PointF(20f, 70f))
        val workspace = finger.elements().first().parent as View
        val (w, h) = workspace.width / 3f to workspace.height / 3f
        assertEquals(listOf(PointF(w, h), PointF(2 * w, h), PointF(w, 2 * h), PointF(2 * w, 2 * h)), finger.elements().drop(4).map { it.center })
    }

    @Test
    fun draggingShowsTheZonesAndDroppingOnTheBottomBarRemovesTheElement() {
        finger.doubleTap(middle)
        val fire = finger.element("Fire").center
        // y = 450 is used as a point over the bottom bar, which acts as the remove zone.
        val bin = PointF(fire.x, 450f)

        finger.press(fire, bin)
        // During the drag the toolbars fade to 0, the info and remove icons show and the zones sit
        // at 0.3. The drawer locks, and Fire is tinted red over the remove zone.
        assertEquals(listOf(0f, 0f, 1f, 1f, 0.3f, 0.3f), dragUi())
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock())
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), tint("Fire"))
        finger.lift(bin)
        assertEquals(listOf("Water", "Earth", "Air"), finger.names())
        // After the drop the toolbars return to 1, the icons and zones go back to 0, and the
        // drawer unlocks.
        assertEquals(listOf(1f, 1f, 0f, 0f, 0f, 0f), dragUi())
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock())

        // With both drag effects turned off, the toolbars stay visible, the zones stay hidden and
        // no tint is applied.
        settings().putBoolean("key_hide_ui_during_dragging", false).putBoolean("key_highlight_zones_during_dragging", false).commit()
        val water = finger.element("Water").center
        val free = PointF(300f, 200f)
        finger.press(water, free)
        assertEquals(listOf(1f, 1f, 1f, 1f, 0f, 0f), dragUi())
        assertNull(tint("Water"))
        finger.lift(free)
        // Dropped on free space, the element's centre ends exactly at the point where the finger
        // lifted.
        assertEquals(free, finger.element("Water").center)
    }

    @Test
    fun droppingOnTheTopBarPutsTheElementBackAndOpensItsInfo() {
        finger.doubleTap(middle)
        val fire = finger.element("Fire").center

        // y = 20 lies over the top bar, where the white tint marks the info zone.
        finger.press(fire, PointF(fire.x, 20f))
        assertEquals(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), tint("Fire"))
        finger.lift(PointF(fire.x, 20f))

        // Dropping there returns Fire to its starting centre, clears the tint and opens
        // ElementInfoDialog.
        assertEquals(fire, finger.element("Fire").center)
        assertNull(tint("Fire"))
        assertNotNull(app.activity.supportFragmentManager.findFragmentByTag(ElementInfoDialog::class.java.name))
    }

    @Test
    fun doubleTapOnAnElementDuplicatesItAndATouchBringsAnElementToFront() {
        finger.doubleTap(middle)
        val fire = finger.element("Fire")

        finger.doubleTap(fire.center)
        val copy = finger.elements().last()
        assertEquals(listOf("Water", "Earth", "Air", "Fire", "Fire"), finger.names())
        // The copy sits 32 px right of and below the original, and it is added on top.
        assertEquals(PointF(fire.center.x + 32f, fire.center.y + 32f), copy.center)

        // A tap 30 px left of and 40 px above the centre still hits Fire and brings it to the
        // front, which is the end of the list.
        finger.tap(PointF(fire.center.x - 30f, fire.center.y - 40f))
        assertEquals(fire, finger.elements().last())
    }
}
