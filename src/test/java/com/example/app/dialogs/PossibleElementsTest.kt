/*
 * Drives the possible-elements dialog from the bottom toolbar. The tests cover unlocking with
 * research or rewarded ads, the help and reset menu entries, the research and ticket counters, the
 * wheel dialog with its animations, and the route to the shop. open starts the app and hooks the
 * toast container before play, so every toast from then on lands in toasts; only after that does
 * it tap the toolbar button. Later helpers read whichever dialog of a type is showing, and taps go
 * through tap so that the screen's click throttle lets the next tap through. Saved progress is
 * read back from the app's private files by name.
 */
package com.example.app.dialogs

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.OnHierarchyChangeListener
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.R
import com.example.app.ui.MainActivity
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.dialogs.crazywheel.CrazyWheelDialogFragment
import com.example.app.ui.possiblelements.PossibleElementsDialogFragment
import com.example.app.ui.shop.ShopDialogFragment
import com.example.app.widget.RouletteWheelView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PossibleElementsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Only used to open the app's private files for reading and writing.
     */
    private val files get() = RuntimeEnvironment.getApplication()

    /** The in-app toasts shown so far, kept as they appear: idling with the dialog's endless animations running moves the clock past a toast's life. */
    private val toasts = mutableListOf<String>()

    /** Plays and taps the possible-elements button of the bottom toolbar. */
    private fun open() {
        app.start()
        // The listener is set before play, so toasts shown while the game starts are recorded too.
        app.activity.findViewById<ViewGroup>(R.id.toast_container)!!.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { toasts += app.screenText(child) }
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        app.play()
        tap(app.activity.findViewById(R.id.ad_block_button)!!)
    }

    /**
     * Returns null when no fragment of the type is showing, which lets a test check that a dialog
     * has closed.
     */
    private fun shown(type: Class<out DialogFragment>) =
        app.activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }

    private fun screen(type: Class<out DialogFragment> = PossibleElementsDialogFragment::class.java) =
        shown(type)!!.dialog!!.window!!.decorView

    private fun text(id: Int, type: Class<out DialogFragment> = PossibleElementsDialogFragment::class.java) =
        screen(type).findViewById<TextView>(id)!!.text.toString()

    /** Taps [view] and lets one second pass, so that the next tap is not throttled. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The element rows of the list, scrolled into view one by one. */
    private fun rows(): List<View> {
        val list = screen().findViewById<RecyclerView>(R.id.recycler_view)!!
        // A hidden list counts as no rows, so names() is empty when there is nothing left to
        // unlock.
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            app.idle()
            // Rows without a name view are dropped by takeIf and mapNotNull, so only element rows
            // are returned.
            list.findViewHolderForAdapterPosition(position)!!.itemView.takeIf { it.findViewById<View>(R.id.name_view) != null }
        }
    }

    private fun View.name() = findViewById<TextView>(R.id.name_view)!!.text.toString()
    private fun names() = rows().map { it.name() }
    private fun row(name: String) = rows().first { it.name() == name }
    private fun isNew(name: String) = row(name).findViewById<View>(R.id.new_label)!!.visibility == View.VISIBLE

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.texts() = app.screenText(window!!.decorView)
    private fun file(name: String) = files.openFileInput(name).reader().readText()

    @Test
    fun withResearchAConfirmedTapUnlocksTheElementAndHighlightsTheNewOnes() {
        open()
        // The starting inventory is 3 research points and 1 wheel ticket.
        assertEquals("3", text(R.id.amount_of_research))
        assertEquals("1", text(R.id.amount_of_tickets))
        assertEquals(listOf("Dust", "Energy", "Lava", "Mud", "Pressure", "Rain", "Sea", "Steam", "Stone"), names())

        tap(row("Steam"))
        assertTrue(latestDialog().texts().contains("Spend one research point to unlock Steam?"))
        tap(latestDialog().getButton(BUTTON_POSITIVE))

        assertEquals("2", text(R.id.amount_of_research))
        // The unlocked Steam is saved in cheated_elements as the id list [200].
        assertEquals("[200]", file("cheated_elements"))
        assertTrue(toasts.contains("Steam unlocked!"))
        // Unlocking Steam makes Cloud and Geyser possible, and they appear in the list sorted by
        // name.
        assertEquals(listOf("Cloud", "Dust", "Energy", "Geyser", "Lava", "Mud", "Pressure", "Rain", "Sea", "Stone"), names())
        assertTrue(isNew("Cloud") && isNew("Geyser"))
        assertFalse(isNew("Dust"))

        shown(PossibleElementsDialogFragment::class.java)!!.dismiss()
        app.idle()
        // The game screen counts 5 of 20: the four base elements plus the unlocked Steam.
        assertTrue(app.screenText().contains("5/20"))
        tap(app.activity.findViewById(R.id.ad_block_button)!!)
        // The new labels on Cloud and Geyser are still shown after the dialog is reopened.
        assertTrue(isNew("Cloud") && isNew("Geyser"))
    }

    @Test
    fun withoutResearchARewardedAdUnlocksTheElementUpToTheDailyCap() {
        open()
        // Three confirmed unlocks spend all three starting research points.
        repeat(3) {
            tap(rows().first())
            tap(latestDialog().getButton(BUTTON_POSITIVE))
        }
        assertEquals("0", text(R.id.amount_of_research))

        // With no research left, a tap unlocks the element through a rewarded ad and needs no
        // confirmation, five times in a row.
        repeat(5) {
            val name = rows().first().name()
            tap(row(name))
            assertFalse(names().contains(name))
            assertTrue(toasts.contains("$name unlocked!"))
        }
        // The 3 research unlocks plus the 5 ad unlocks give 8 comma-separated ids.
        assertEquals(8, file("cheated_elements").split(",").size)
        assertEquals(5, app.loggedEvents().count { it.startsWith("ConsumeAdForUnlockElement") })

        // A sixth ad unlock is refused: the element stays in the list and the file keeps 8 ids.
        val refused = rows().first().name()
        tap(row(refused))
        assertTrue(toasts.contains("No more unlocks today. Try again tomorrow."))
        assertTrue(names().contains(refused))
        assertEquals(8, file("cheated_elements").split(",").size)

        // The toasts list belongs to the test, so it keeps the first refusal across the restart. A
        // count of two then shows that the daily cap survives a new process.
        app.kill()
        open()
        tap(row(refused))
        assertEquals(2, toasts.count { it == "No more unlocks today. Try again tomorrow." })
        assertEquals(8, file("cheated_elements").split(",").size)
    }

    @Test
    fun helpShowsTheExploreNote() {
        open()
        screen().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_help, 0)
        app.idle()
        assertEquals(
            listOf("Research", "These elements can still be discovered. Spend a research point to unlock one."),
            latestDialog().texts().take(2)
        )
    }

    @Test
    fun withNothingLeftToUnlockResetProgressClearsItAndRestartsAtTheSplash() {
        // (1..16).toList().toString() writes "[1, 2, ..., 16]", a JSON array of every reaction, so
        // nothing is left to unlock.
        files.openFileOutput("discovered_reaction.json", 0).use { it.write((1..16).toList().toString().toByteArray()) }
        open()
        assertEquals(emptyList<String>(), names())

        screen().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_reset_progress, 0)
        app.idle()
        assertTrue(latestDialog().texts().contains("Every discovered element will be forgotten."))
        tap(latestDialog().getButton(BUTTON_POSITIVE))

        // Reset logs an event and empties both the discovered and the cheated files to "[]".
        assertTrue(app.loggedEvents().any { it.startsWith("ResetProgress") })
        assertEquals("[]", file("discovered_reaction.json"))
        assertEquals("[]", file("cheated_elements"))
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Robolectric only records the started intent, so the test tears down the old activity and
        // starts the recorded intent by hand.
        app.controller.pause().stop().destroy()
        app.start(restart)
        // The restarted app shows the splash screen with its Play button.
        assertTrue(app.screenText().contains("[Play]"))
    }

    @Test
    fun theResearchCounterFollowsAnAddQuicklyFollowedByAConsume() {
        open()
        val inventory = app.activity.getViewModel<InventoryViewModel>()
        inventory.add(R.id.item_research)
        Thread.sleep(100) // time for a refresh off the main thread to end
        inventory.consume(R.id.item_research)
        Thread.sleep(100)
        app.idle()
        // One add and one consume leave the count at the starting 3; a late refresh from the add
        // alone would show 4.
        assertEquals("3", text(R.id.amount_of_research))
    }

    /** Opens the wheel with a ticket, with animation frames following the test's clock (Robolectric ends an endless animator after its second turn). */
    private fun openTheWheel(): View {
        open()
        ShadowChoreographer.setPaused(true)
        tap(screen().findViewById(R.id.use_ticket_button)!!)
        return screen(CrazyWheelDialogFragment::class.java)
    }

    @Test
    fun theWheelIsRoundInAWideFrameAndASecondSpinStopsTheFirst() {
        val wheel = openTheWheel().findViewById<RouletteWheelView>(R.id.roulette_wheel)!!
        // In a 400 by 200 frame the wheel uses the centered 200 by 200 square, so every arc's oval
        // runs from x 100 to 300.
        wheel.layout(0, 0, 400, 200)
        val ovals = mutableListOf<RectF>()
        // The Canvas subclass records each arc's oval instead of drawing it.
        wheel.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) { ovals += RectF(oval) }
        })
        assertTrue(ovals.isNotEmpty())
        ovals.forEach { assertEquals(RectF(100f, 0f, 300f, 200f), it) }

        // A second spin must cancel the animator that is still running from the first.
        val firstSpin = wheel.spinningAnimator!!
        assertTrue(firstSpin.isRunning)
        wheel.spin()
        assertFalse(firstSpin.isRunning)
    }

    @Test
    fun closingTheWheelEndsTheButtonsPulse() {
        val dialog = openTheWheel()
        val button = dialog.findViewById<View>(R.id.button)!!
        dialog.findViewById<View>(R.id.close_button)!!.performClick()
        app.idle()
        // The button's scale is sampled three times, 150 ms apart; equal values mean its pulse
        // stopped when the wheel closed.
        val scales = List(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); button.scaleX }
        assertEquals(List(3) { scales[0] }, scales)
    }

    @Test
    fun closingTheDimmedWheelEndsItsRotation() {
        val dialog = openTheWheel()
        val wheel = dialog.findViewById<RouletteWheelView>(R.id.roulette_wheel)!!
        tap(dialog.findViewById(R.id.button)!!)
        // Ten seconds let the tapped spin stop, after which the wheel is dimmed and keeps its
        // endless full rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(wheel.dim && wheel.fullRotationAnimator.isRunning)

        dialog.findViewById<View>(R.id.close_button)!!.performClick()
        app.idle()
        assertFalse(wheel.fullRotationAnimator.isRunning)
    }

    @Test
    fun aTicketSpinsTheWheelTwiceAndItsPrizesAddResearch() {
        open()
        tap(screen().findViewById(R.id.use_ticket_button)!!)
        // Opening the wheel spends the only ticket.
        assertEquals("0", text(R.id.amount_of_tickets))

        val wheel = CrazyWheelDialogFragment::class.java
        var research = 3
        // The first prize offers another spin and the second offers to claim; a tap on either
        // button moves on.
        for (buttonAfterPrize in listOf("Spin again", "Claim")) {
            assertEquals("Stop", text(R.id.button, wheel))
            tap(screen(wheel).findViewById(R.id.button)!!)
            // Ten seconds let the stopping spin finish and show its prize.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val prize = text(R.id.prize_count, wheel).toInt()
            research += prize
            // A prize of 1 uses the singular message, and any other count uses the plural message.
            assertEquals(if (prize == 1) "You won a research point!" else "You won $prize research points!", toasts.last())
            assertEquals("$research", text(R.id.amount_of_research))
            assertEquals(buttonAfterPrize, text(R.id.button, wheel))
            tap(screen(wheel).findViewById(R.id.button)!!)
        }
        // The extra spin is taken through an ad, which logs ShowAdForExtraSpin.
        assertTrue(app.loggedEvents().any { it.startsWith("ShowAdForExtraSpin") })
        assertEquals(null, shown(wheel))

        assertTrue(app.screenText(screen()).contains("You have no ticket for the wheel."))
        // With no ticket left, the same button opens the shop.
        tap(screen().findViewById(R.id.use_ticket_button)!!)
        assertTrue(shown(ShopDialogFragment::class.java) != null)
    }
}
