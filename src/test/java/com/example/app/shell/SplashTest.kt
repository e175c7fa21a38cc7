/*
 * Checks the splash screen: play stays disabled while Remote Config is fetched, the signboard
 * swings into place, fallback defaults apply when the fetch stalls, first gifts are saved once per
 * day, and the signboard opens a store page or shows a toast. slowServer replaces the RemoteConfig
 * binding in Koin, so a test decides when the fetch may finish; saved state is read back from the
 * Koin Savers.
 */
package com.example.app.shell

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.app.AppRule
import com.example.app.R
import com.example.app.configs.FirebaseRemoteConfig
import com.example.app.configs.RemoteConfig
import com.example.app.data.common.Saver
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.Inventory
import com.example.app.ui.MainActivity
import com.example.app.ui.main.MainFragment
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    private fun view(id: Int) = app.activity.findViewById<View>(id)!!

    private fun banner() = app.activity.findViewById<android.view.ViewGroup>(R.id.banner_container)!!.getChildAt(0)

    private fun tint() = view(R.id.play_button).backgroundTintList!!.defaultColor

    /**
     * Inventory as saved: item id to count.
     */
    private fun savedInventory() = koin.get<Saver<Map<Int, Int>>>(named("Inventory")).restore()

    /**
     * Makes six claim requests and counts the grants, so the result shows how much of the cap is
     * left.
     */
    private fun claimsGranted() = List(6) { var granted = false; koin.get<FrequencyCapsManager>().request(R.id.claim_element_for_watching_ad, { granted = true }, {}); granted }.count { it }

    /** A Remote Config server that answers only once [answer] completes. */
    private fun slowServer(answer: CompletableDeferred<Unit>) = loadKoinModules(module {
        // Every member is delegated to a real FirebaseRemoteConfig; only fetchAndActivate waits
        // for answer before fetching.
        single<RemoteConfig> {
            val server = FirebaseRemoteConfig()
            object : RemoteConfig by server {
                override suspend fun fetchAndActivate() = answer.await().let { server.fetchAndActivate() }
            }
        }
    })

    @Test
    fun playWaitsForRemoteConfigThenOpensTheMainScreenWithTheFirstGifts() {
        val answer = CompletableDeferred<Unit>()
        slowServer(answer)
        // Paused frames hold the signboard animation at its start, so its first pose can be
        // checked.
        ShadowChoreographer.setPaused(true)
        app.controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(View.VISIBLE, view(R.id.loading_indicator).visibility)
        assertFalse(view(R.id.play_button).isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.grey_500), tint())
        assertEquals("v. 4.3.0", (view(R.id.version_name_label) as TextView).text)
        val signboard = view(R.id.alchemy2_signboard)
        // Steps the looper in 16 ms frames until the first pose is applied: tilted 10 degrees,
        // with the ropes 1.2 and 1.0 signboard heights above.
        app.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); signboard.rotation != 0f }
        assertEquals(10f, signboard.rotation)
        assertEquals(listOf(-1.2f * signboard.height, -1.0f * signboard.height), listOf(view(R.id.left_rope).y, view(R.id.right_rope).y))
        ShadowChoreographer.setPaused(false)
        // Once frames run, 1100 ms is enough for the rotation and both rope offsets to settle at
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        listOf(signboard.rotation, view(R.id.left_rope).translationY, view(R.id.right_rope).translationY).forEach { assertEquals(0f, it, 0.01f) }

        // Only now can the fetch finish, which enables play and turns its tint from grey to the
        // primary colour.
        answer.complete(Unit)
        app.waitUntil { view(R.id.play_button).isEnabled }
        assertEquals(View.INVISIBLE, view(R.id.loading_indicator).visibility)
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), tint())
        // Five of the six claims are granted.
        assertEquals(5, claimsGranted())

        app.play()
        assertTrue(app.activity.supportFragmentManager.findFragmentById(R.id.main_content) is MainFragment)
        assertTrue("PlayButtonClicked {}" in app.loggedEvents())
        // The first play saves 3 research items and 1 wheel ticket.
        app.waitUntil { savedInventory() == mapOf(R.id.item_research to 3, R.id.item_crazy_wheel_ticket to 1) }
    }

    @Test
    fun whenRemoteConfigDoesNotAnswerIn3sTheFallbackDefaultsApply() {
        // The fetch never finishes, yet both laboratory dialog flags read true and the banner
        // still shows.
        slowServer(CompletableDeferred())
        app.start()
        val config = koin.get<RemoteConfig>()
        assertTrue(config.getBoolean("possible_elements_show_laboratory_dialog") && config.getBoolean("laboratory_dialog_show_close_button"))
        app.play()
        app.waitUntil { banner().visibility == View.VISIBLE }
    }

    @Test
    fun aSecondLaunchKeepsWhatThePlayerHasAndGivesNoSecondTicketThatDay() {
        app.start()
        app.play()
        val inventory = koin.get<Inventory>()
        app.waitUntil { inventory.getCapacity(R.id.item_crazy_wheel_ticket) == 1 }
        // 3 + 4 = 7 research items after the restart; the consumed ticket stays at 0, so no second
        // ticket is given on the same day.
        repeat(4) { inventory.put(R.id.item_research) }
        inventory.consume(R.id.item_crazy_wheel_ticket)
        inventory.save()
        app.controller.pause().stop().destroy()

        app.start()
        app.play()
        app.idle()
        assertEquals(mapOf(R.id.item_research to 7, R.id.item_crazy_wheel_ticket to 0), savedInventory())
    }

    @Test
    fun theSignboardOpensTheSequelsStorePageOrSaysThereIsNoStore() {
        app.start()
        view(R.id.alchemy2_signboard).performClick()
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.example.greatalchemy2"), store.data)
        assertTrue("OnGreatAlchemy2SignboardClicked {}" in app.loggedEvents())

        // Activities must now resolve, and no store app is installed, so the click shows a toast
        // instead.
        shadowOf(context).checkActivities(true)
        view(R.id.alchemy2_signboard).performClick()
        app.idle()
        assertEquals(listOf("unable to find market app"), app.toasts())
    }
}
