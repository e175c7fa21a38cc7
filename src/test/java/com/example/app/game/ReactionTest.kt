/*
 * Tests what happens when one element is dropped onto another. The product takes the target's
 * place, and each new reaction is appended to discovered_reaction.json and counted. Several
 * products are spread around the target, while a known reaction with only-new-recipes on, or no
 * reaction at all, leaves both elements in place. Reactions can also trigger the rating prompt and
 * the final congratulation. Each test seeds the discovered reactions through play(), which starts
 * the app, opens the game and double-taps the middle to place the base elements.
 */
package com.example.app.game

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.fragment.app.DialogFragment
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.repos.ReactionsRepository
import com.example.app.eventbus.OnDiscoveredElementsListChanged
import com.example.app.ui.dialogs.congratulation.CongratulationDialog
import com.example.app.ui.possiblelements.PossibleElementsDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReactionTest {
    @get:Rule val app = AppRule()
    private val finger = Finger(app)
    private val files: File get() = RuntimeEnvironment.getApplication().filesDir
    private val middle = PointF(160f, 200f)

    /**
     * Drags the centre of the first named element onto the centre of the second.
     */
    private fun drop(what: String, on: String) = finger.drag(finger.element(what).center, finger.element(on).center)

    private fun dialog(type: Class<out DialogFragment>) = app.activity.supportFragmentManager.findFragmentByTag(type.name) as DialogFragment?

    private fun play(discovered: List<Int> = emptyList()) {
        // The list's toString, for example "[1, 4]", is written before start; an empty list writes
        // "[]".
        File(files, "discovered_reaction.json").writeText(discovered.toString())
        app.start()
        app.play()
        finger.doubleTap(middle)
    }

    @Test
    fun fireOnWaterBecomesSteamWhereTheWaterWasAndIsDiscovered() {
        play()
        // The possible-elements dialog is opened and dismissed first. After that the "something
        // new" badge must be hidden, so its return at the end is caused by the discovery.
        app.activity.findViewById<View>(R.id.ad_block_button)!!.performClick()
        finger.settle()
        dialog(PossibleElementsDialogFragment::class.java)!!.dismiss()
        finger.settle()
        assertFalse(app.activity.findViewById<View>(R.id.something_new_badge)!!.isShown)
        val water = finger.element("Water").center

        drop("Fire", "Water")

        assertEquals(listOf("Earth", "Air", "Steam"), finger.names())
        // Steam takes Water's centre, and reaction 1 is the only one saved, written without
        // spaces.
        assertEquals(water, finger.element("Steam").center)
        assertEquals("[1]", File(files, "discovered_reaction.json").readText())
        assertEquals("5/20", finger.counter())
        app.waitUntil { "Steam" in app.screenText(app.activity.findViewById(R.id.element_list_container)!!) }
        assertTrue(app.activity.findViewById<View>(R.id.something_new_badge)!!.isShown)
    }

    @Test
    fun aKnownReactionWithOnlyNewRecipesOnOrNoReactionLeavesBothElements() {
        // commit writes the setting before start, so the game reads it at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("key_only_new_recipes", true).commit()
        // Reaction 1 is already known, so with only new recipes on, Fire on Water must not react.
        play(listOf(1))
        val (water, air) = finger.element("Water").center to finger.element("Air").center

        drop("Fire", "Water")
        // Fire stays where it was dropped, on Water's centre, and moves to the top of the order;
        // Water keeps its slot below.
        assertEquals(listOf("Water", "Earth", "Air", "Fire"), finger.names())
        assertEquals(water, finger.element("Fire").center)

        drop("Earth", "Air")
        // Earth on Air is a new reaction and yields Dust at Air's centre.
        assertEquals(listOf("Water", "Fire", "Dust"), finger.names())
        assertEquals(air, finger.element("Dust").center)

        drop("Dust", "Fire")
        assertEquals(listOf("Water", "Fire", "Dust"), finger.names())
        // No product appears, so Dust stays on Fire, and both now share Water's old centre.
        assertEquals(listOf(water, water), listOf(finger.element("Fire").center, finger.element("Dust").center))
        // Only the new reaction 4 is appended; the known reaction 1 is not saved a second time.
        assertEquals("[1,4]", File(files, "discovered_reaction.json").readText())
    }

    @Test
    fun severalProductsGoInACircleAroundTheTarget() {
        play()
        // Water on Earth yields Mud, which is then dropped on Air.
        drop("Water", "Earth")
        val air = finger.element("Air").center

        drop("Mud", "Air")

        assertEquals(listOf("Fire", "Dust", "Water"), finger.names())
        val (dust, water) = finger.element("Dust").center to finger.element("Water").center
        // The two products must sit symmetrically about Air's old centre, within 1 px, and farther
        // apart than one element's width.
        assertEquals(air.x, (dust.x + water.x) / 2, 1f)
        assertEquals(air.y, (dust.y + water.y) / 2, 1f)
        assertTrue(PointF.length(dust.x - water.x, dust.y - water.y) > finger.element("Dust").width)
    }

    @Test
    fun theRatingPromptFollowsAReactionOnlyFromTheThirdLaunchWithAHundredReactionsAwakeDueAndNotBlocked() {
        val now = System.currentTimeMillis()
        // Ids of every reaction except 1, so the seeded list never includes Fire on Water and the
        // drop below is always a new discovery.
        val otherThanFireAndWater = GlobalContext.get().get<ReactionsRepository>().findAll().map { it.id } - 1
        fun promptAfterReaction(launch: Int, reactions: Int, asleep: Boolean = false, taskAt: Long? = null, blocked: Boolean = false): Boolean {
            app.kill()
            RuntimeEnvironment.getApplication().getSharedPreferences("settings_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.key_block_show_like_and_rating_dialog), blocked).commit()
            ShadowDialog.reset()
            File(files, "workspace_state").delete()
            // Seeds the usage counter so that this start becomes launch number `launch`, with the
            // play button already counted as clicked once.
            File(files, "usage_counter_state_3").writeText("""{"-1":{"${R.id.launch_count}":${launch - 1},"${R.id.play_button_clicked}":1}}""")
            // When asleep is set, an entry stamped with the current time is saved.
            File(files, "status_effect_state").writeText(if (asleep) """{"${R.id.asleep_show_rating_dialog}":$now}""" else "{}")
            // An optional scheduled rating task: a due task allows the prompt and is removed from
            // the file, while a future one blocks the prompt.
            File(files, "task_scheduler_state").writeText(taskAt?.let { """{"${R.id.show_rating_dialog}":{"id":${R.id.show_rating_dialog},"time":$it}}""" } ?: "{}")
            play(otherThanFireAndWater.take(reactions - 1))
            drop("Fire", "Water")
            // The rating prompt is recognised as any BottomSheetDialog that is showing.
            return ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing }
        }

        // Worked case: launch 3 with 99 seeded reactions plus this drop makes 100, so the prompt
        // appears. Each following call changes one condition.
        assertTrue(promptAfterReaction(launch = 3, reactions = 100))
        assertFalse(promptAfterReaction(launch = 2, reactions = 100))
        assertFalse(promptAfterReaction(launch = 3, reactions = 99))
        assertFalse(promptAfterReaction(launch = 3, reactions = 100, asleep = true))
        assertFalse(promptAfterReaction(launch = 3, reactions = 100, taskAt = now + 60_000))
        assertTrue(promptAfterReaction(launch = 3, reactions = 100, taskAt = now - 60_000))
        // After the due task has led to the prompt, the scheduler state is empty again.
        assertEquals("{}", File(files, "task_scheduler_state").readText())
        assertFalse(promptAfterReaction(launch = 3, reactions = 100, blocked = true))
        // The drawer's rate entry still opens the sheet even while the automatic prompt is
        // blocked.
        app.drawer(R.id.rate)
        assertTrue((ShadowDialog.getLatestDialog() as BottomSheetDialog).isShowing)
    }

    @Test
    fun discoveringTheLastElementCongratulatesOnce() {
        // Seeding reactions 2 to 15 gives 18/20, which leaves Fire on Water and then Steam on
        // Earth as the last two discoveries.
        play((2..15).toList())
        assertEquals("18/20", finger.counter())

        drop("Fire", "Water")
        assertEquals("19/20", finger.counter())
        // There is no congratulation at 19/20.
        assertNull(dialog(CongratulationDialog::class.java))

        drop("Steam", "Earth")
        assertEquals("20/20", finger.counter())
        dialog(CongratulationDialog::class.java)!!.dismiss()
        finger.settle()
        // Posting the list-change event again after dismissal must not bring the congratulation
        // back.
        EventBus.getDefault().post(OnDiscoveredElementsListChanged())
        finger.settle()
        assertNull(dialog(CongratulationDialog::class.java))
    }
}
