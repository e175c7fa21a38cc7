/*
 * Exercises the game screen's catalog panel through the Catalog and Finger helpers. It covers
 * opening and closing the panel, row order in flat and grouped layout, the half-second filter,
 * adding elements by tap and by multi-selection, and toasts for final elements and full
 * selections. Each test writes discovered_reaction.json before AppRule starts the app, so the list
 * reflects a known set of finds. RxJava's computation scheduler is replaced by a TestScheduler, so
 * delayed work moves only when a test advances its clock. resetRx restores the default handler
 * after each test.
 */
package com.example.app.catalog

import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.R
import com.example.app.game.Finger
import com.example.app.game.center
import com.example.app.ui.views.elementscatalog.elementlistview.impl.Adapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class CatalogPanelTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)
    private val catalog = Catalog(app, finger)
    private val rx = TestScheduler()

    private val base = listOf("Fire", "Water", "Earth", "Air")
    /**
     * A JSON list of found reaction ids. The expected rows show the four base elements first, then
     * the found elements in name order, then a Final elements header with Dust.
     */
    private val fewFound = "[1,4]"
    private val fewFoundCatalog = base + listOf("Air", "Earth", "Fire", "Steam", "Water", "Final elements", "Dust")
    /**
     * Every id from 1 to 16 except 4 and 15. With these finds, Sand and all of the selectable
     * names appear on the list.
     */
    private val allButDustAndWall = "[1,2,3,5,6,7,8,9,10,11,12,13,14,16]"
    /**
     * Seventeen names, one more than the selection limit that the long-press test expects.
     */
    private val selectable = listOf("Air", "Brick", "Cloud", "Earth", "Energy", "Fire", "Geyser", "Lava", "Mud",
        "Pressure", "Rain", "Sand", "Sea", "Steam", "Stone", "Storm", "Water")

    @After fun resetRx() = RxJavaPlugins.reset()

    /** Starts with the given reactions discovered, opens the game and swipes the catalog up. */
    private fun openCatalog(discovered: String) {
        // Installed before app.start(), so computation work scheduled while the app starts already
        // runs on rx.
        RxJavaPlugins.setComputationSchedulerHandler { rx }
        File(RuntimeEnvironment.getApplication().filesDir, "discovered_reaction.json").writeText(discovered)
        app.start()
        app.play()
        // Each round advances the test clock by 500 ms before checking, because the list fills
        // only after work scheduled on rx has run.
        app.waitUntil { rx.advanceTimeBy(500, MILLISECONDS); catalog.rows().isNotEmpty() }
        catalog.swipeUp()
    }

    private fun <T : View> find(id: Int): T = app.activity.findViewById(id)!!

    private fun drawerLock() = find<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(GravityCompat.START)

    @Test
    fun swipeUpOpensThePanelAndBackClosesIt() {
        openCatalog(fewFound)
        assertTrue(catalog.shown())
        assertEquals(View.INVISIBLE, find<View>(R.id.main_view_container).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock())

        app.activity.onBackPressed()
        // settle lets the panel's closing motion finish before visibility and the drawer lock mode
        // are read.
        finger.settle()
        assertFalse(catalog.shown())
        assertEquals(View.VISIBLE, find<View>(R.id.main_view_container).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock())
    }

    @Test
    fun aSwipeDownAfterACancelledDragClosesThePanel() {
        openCatalog(fewFound)
        val layer = find<View>(R.id.touch_layer)
        val x = layer.width / 2f
        // A sideways press that is then cancelled leaves an unfinished gesture. The downward drag
        // that follows must still close the panel.
        finger.press(PointF(x, layer.height * 0.5f), PointF(x + layer.width * 0.3f, layer.height * 0.5f))
        finger.cancel(PointF(x + layer.width * 0.3f, layer.height * 0.5f))
        finger.drag(PointF(x, layer.height * 0.2f), PointF(x, layer.height * 0.8f))
        assertFalse(catalog.shown())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun catalogListsTheMostUsedThenTheFoundElementsFlatOrByLetter() {
        openCatalog(fewFound)
        assertEquals(fewFoundCatalog, catalog.rows())

        catalog.tap(find(R.id.change_layout_mode_button))
        rx.advanceTimeBy(500, MILLISECONDS)
        // Grouped mode puts a letter header before each found element, for example A then Air. The
        // most-used block and the final block stay as they were.
        val grouped = base + listOf("A", "Air", "E", "Earth", "F", "Fire", "S", "Steam", "W", "Water", "Final elements", "Dust")
        app.waitUntil { catalog.rows() == grouped }
    }

    @Test
    fun filterKeepsMatchingNamesIgnoringCaseAfterHalfASecond() {
        openCatalog(fewFound)
        val filter = find<EditText>(R.id.filter_view)

        filter.setText("EA")
        // 499 ms is one short of the filter's delay, so the list must still be unfiltered. The
        // single extra millisecond below crosses the threshold.
        rx.advanceTimeBy(499, MILLISECONDS)
        repeat(30) { app.idle(); Thread.sleep(10) } // time for a list that came too early to be diffed and shown
        assertEquals(fewFoundCatalog, catalog.rows())
        rx.advanceTimeBy(1, MILLISECONDS)
        // Matching ignores case: EA keeps Earth from the most-used block, Earth from the catalog,
        // and Steam. dU keeps the Final elements header only because Dust matches.
        app.waitUntil { catalog.rows() == listOf("Earth", "Earth", "Steam") }

        filter.setText("dU")
        rx.advanceTimeBy(500, MILLISECONDS)
        app.waitUntil { catalog.rows() == listOf("Final elements", "Dust") }
    }

    @Test
    fun tapAddsTheElementWhereItsRowIsInsideTheFreeAreaAndCountsItsUse() {
        openCatalog(allButDustAndWall)
        val row = catalog.row("Sand")
        val at = catalog.onScreen(row)
        val freeArea = find<View>(R.id.available_area)
        // The row lies below the free area, so the element lands at the row's x and at the free
        // area's bottom edge, checked within 1 px.
        assertTrue(at.y > freeArea.bottom)

        catalog.tap(row)
        assertFalse(catalog.shown())
        assertEquals(listOf("Sand"), finger.names())
        assertEquals(at.x, finger.element("Sand").center.x, 1f)
        assertEquals(freeArea.bottom.toFloat(), finger.element("Sand").center.y, 1f)

        catalog.swipeUp()
        // After one use, Sand heads the most-used block, ahead of Air.
        app.waitUntil { catalog.rows().take(2) == listOf("Sand", "Air") }
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun longPressSelectsUpToSixteenAndAddSelectedPutsThemAroundTheCentre() {
        openCatalog(allButDustAndWall)

        // The long press selects Air, and the taps add 16 more. The seventeenth, Water, is refused
        // with a toast. After 5 s of looper time the toast is gone, and a long press on Water is
        // refused again.
        catalog.longPress(catalog.row(selectable[0]))
        selectable.drop(1).forEach { catalog.tap(catalog.row(it)) }
        assertEquals(listOf("You cannot select more elements."), app.toasts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(emptyList<String>(), app.toasts())
        catalog.longPress(catalog.row(selectable.last()))
        assertEquals(listOf("You cannot select more elements."), app.toasts())
        catalog.tap(find(R.id.add_selected_elements_button))

        assertFalse(catalog.shown())
        // Only the first sixteen names reach the workspace, centred as a group: the mean of their
        // centres is within 1 px of half the display's width and height.
        assertEquals(selectable.take(16).sorted(), finger.names().sorted())
        val metrics = app.activity.resources.displayMetrics
        assertEquals(metrics.widthPixels / 2f, finger.elements().map { it.center.x }.average().toFloat(), 1f)
        assertEquals(metrics.heightPixels / 2f, finger.elements().map { it.center.y }.average().toFloat(), 1f)
    }

    @Test
    fun aTapInASelectionOnARowBeingRemovedSelectsNothing() {
        openCatalog(fewFound)
        catalog.longPress(catalog.row("Fire"))
        val water = catalog.row("Water")
        ((water.parent as RecyclerView).adapter as Adapter).submitList(null)
        water.performClick()
        assertEquals(emptyList<String>(), app.toasts())
    }

    @Test
    fun tapOnAFinalElementToastsItsName() {
        openCatalog(fewFound)
        catalog.tap(catalog.row("Dust"))
        assertEquals(listOf("Dust is a final element: it reacts with nothing."), app.toasts())
        // A final element is not added, so the panel stays open.
        assertTrue(catalog.shown())
    }
}
