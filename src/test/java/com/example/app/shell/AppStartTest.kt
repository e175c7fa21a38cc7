/*
 * Drives app start under Robolectric through AppRule and checks what it sets up: frequency caps,
 * the notification channel, default settings, the saved launch count, EventBus registration, the
 * rating sleep kept as a status effect and the idle arrow timer. Saved state is read back from the
 * Savers that Koin provides, so each check covers what was persisted rather than what is held in
 * memory.
 */
package com.example.app.shell

import android.app.NotificationManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.common.Saver
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.ui.main.MainFragment
import com.example.app.ui.splash.SplashFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so GlobalContext is looked up on each use, including after a restart.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Needed because one test replaces the Rx computation and IO schedulers globally.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Asks twice and records whether each request was granted; the refuse callback does nothing,
     * so a refusal stays false.
     */
    private fun FrequencyCapsManager.twoRequests(code: Int) = List(2) { var granted = false; request(code, { granted = true }, {}); granted }

    /**
     * Sums the count stored under the id's string across every category, so the check holds
     * whichever category the launch is counted in.
     */
    private fun savedCount(id: Int) = koin.get<Saver<Map<Int, Map<String, Int>>>>(named("UsageCounter")).restore()
        .values.sumOf { it[id.toString()] ?: 0 }

    private fun savedEffects() = koin.get<Saver<Map<Int, Long>>>(named("StatusEffect")).restore()

    private fun mainContent() = app.activity.supportFragmentManager.findFragmentById(R.id.main_content)

    @Test
    fun appStartRegistersTheCapsAndTheNotificationChannel() {
        app.start()
        val channel = context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("${context.packageName}-default")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        val caps = koin.get<FrequencyCapsManager>()
        listOf(R.id.rc_push_notification, R.id.rc_first_guide, R.id.request_show_like_dialog).forEach {
            assertEquals(listOf(true, false), caps.twoRequests(it))
        }
    }

    @Test
    fun mainActivityStartShowsTheSplashWritesTheDefaultsAndCountsTheLaunch() {
        app.start()
        assertTrue(mainContent() is SplashFragment)
        val settings = context.getSharedPreferences("settings_preferences", Context.MODE_PRIVATE).all
        // The whole preference map is compared, so any extra key also fails the test.
        assertEquals(
            mapOf(
                "key_only_new_recipes" to false, "key_showConfirmationDialogWhenWantClearWorkspace" to true,
                "key_highlight_element_touch_area" to false, "key_highlight_zones_during_dragging" to true,
                "key_hide_ui_during_dragging" to true, "key_arrange_type" to "CIRCLE", "key_flashing_arrow" to true,
                "key_vibration_enabled" to false, "key_block_show_like_and_rating_dialog" to false
            ),
            settings
        )
        app.waitUntil { savedCount(R.id.launch_count) == 1 }
        assertTrue(EventBus.getDefault().isRegistered(app.activity))
        // The activity is registered with EventBus only between start and stop.
        app.controller.pause().stop()
        assertFalse(EventBus.getDefault().isRegistered(app.activity))
        app.controller.start().resume()
        assertTrue(EventBus.getDefault().isRegistered(app.activity))

        app.play()
        // After play, a recreated activity shows MainFragment and counts a second launch.
        app.controller.recreate()
        app.idle()
        assertTrue(mainContent() is MainFragment)
        app.waitUntil { savedCount(R.id.launch_count) == 2 }
    }

    @Test
    fun theRatingSleepStartedByTheFirstPlayEndsAfterThreeDays() {
        app.start()
        app.play()
        // Saved as wall-clock time, which a reboot keeps.
        val now = System.currentTimeMillis()
        // The sleep stamp must fall within the last minute.
        assertTrue(savedEffects().getValue(R.id.asleep_show_rating_dialog) in now - 60_000..now)
        // Back-dates the stamp by since, restarts the app and tells whether the effect was still
        // kept.
        fun asleepAfterARestart(since: Duration): Boolean {
            koin.get<Saver<Map<Int, Long>>>(named("StatusEffect")).save(mapOf(R.id.asleep_show_rating_dialog to now - since.toMillis()))
            app.kill()
            app.start()
            return R.id.asleep_show_rating_dialog in savedEffects()
        }
        // One minute either side of three days: the effect is still asleep before that point and
        // cleared after it.
        assertTrue(asleepAfterARestart(Duration.ofDays(3).minusMinutes(1)))
        assertFalse(asleepAfterARestart(Duration.ofDays(3).plusMinutes(1)))
    }

    @Test
    fun theArrowShowsAfterSixIdleSeconds() {
        val clock = TestScheduler()
        // The idle timer then runs only as far as advanceTimeBy moves this clock, while IO work
        // runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        app.start()
        app.play()
        val arrow = app.activity.findViewById<View>(R.id.arrow_up_icon)!!
        fun shown(): Boolean {
            app.idle()
            return arrow.visibility == View.VISIBLE
        }
        assertTrue(shown())

        val now = android.os.SystemClock.uptimeMillis()
        // A touch (down, then cancel) hides the arrow; the six seconds are counted from here.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL).forEach {
            app.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 100f, 300f, 0))
        }
        assertFalse(shown())
        clock.advanceTimeBy(5900, TimeUnit.MILLISECONDS)
        assertFalse(shown())
        // 5900 + 100 = 6000 ms is the first point at which the arrow is back.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        assertTrue(shown())
    }
}
