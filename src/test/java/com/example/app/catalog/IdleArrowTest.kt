/*
 * Tests the arrow icon that appears after six seconds without touches on the game screen.
 * arrowAfterIdle taps the screen once, then advances the RxJava test clock by 5999 ms and then by
 * 1 ms more. After each step it runs 600 ms of main-looper time and samples whether the arrow
 * shows and its vertical translation. With the flashing arrow setting off, the arrow appears at
 * the same moment but stays still.
 */
package com.example.app.catalog

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.app.AppRule
import com.example.app.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class IdleArrowTest {
    @get:Rule val app = AppRule()
    private val rx = TestScheduler()

    @After fun resetRx() = RxJavaPlugins.reset()

    /** Touches the game screen, then reads the arrow (shown, lift) 5.999 s and 6 s later, 0.6 s on. */
    private fun arrowAfterIdle(): List<Pair<Boolean, Float>> {
        RxJavaPlugins.setComputationSchedulerHandler { rx }
        app.start()
        app.play()
        ShadowChoreographer.setPaused(true) // frames follow the looper's clock, so the arrow's move can be sampled
        val arrow = app.activity.findViewById<View>(R.id.arrow_up_icon)!!
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A tap at a fixed point restarts the idle count, stamped with the current uptime.
            app.activity.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 160f, 235f, 0))
        }
        return listOf(5999L, 1L).map {
            rx.advanceTimeBy(it, MILLISECONDS)
            // Four 150 ms steps of looper time, so each sample is read after 600 ms of frames.
            repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) }
            arrow.isShown to arrow.translationY
        }
    }

    @Test
    fun arrowShowsAndBouncesAfterSixIdleSeconds() {
        val (before, after) = arrowAfterIdle()
        // At 5999 ms the arrow is neither shown nor moved.
        assertEquals(false to 0f, before)
        // A negative translationY means the arrow has moved up.
        assertTrue(after.first && after.second < 0f)
    }

    @Test
    fun arrowShowsWithoutBouncingWhenFlashingArrowIsOff() {
        // commit writes synchronously, so the setting is stored before arrowAfterIdle starts the
        // app.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("key_flashing_arrow", false).commit()
        assertEquals(listOf(false to 0f, true to 0f), arrowAfterIdle())
    }
}
