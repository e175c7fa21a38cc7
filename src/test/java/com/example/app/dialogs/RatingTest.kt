/*
 * Opens the rating sheet from the drawer and checks both ways out of it. Tapping rate opens the
 * store page and schedules the next prompt 56 days ahead, while cancelling schedules it 28 days
 * ahead. The schedule is read back from the Koin saver named "TaskScheduler", under the key
 * R.id.show_rating_dialog.
 */
package com.example.app.dialogs

import android.content.Intent
import android.net.Uri
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.common.Saver
import com.example.app.persistence.TaskScheduler
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun rateOpensTheStoreAndCancelAsksAgainSooner() {
        app.start()
        app.play()
        app.drawer(R.id.rate)
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<android.view.View>(R.id.rate_button)!!.performClick()
        app.idle()
        assertFalse(sheet.isShowing)
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.example.app"), store.data)
        assertNextPromptIn(56)

        app.drawer(R.id.rate)
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.cancel()
        app.idle()
        assertNextPromptIn(28)
    }

    private fun assertNextPromptIn(days: Long) {
        val task = GlobalContext.get().get<Saver<Map<Int, TaskScheduler.Task>>>(named("TaskScheduler")).restore()
            .getValue(R.id.show_rating_dialog)
        // task.time is epoch millis, so 56 days means about now plus 4,838,400,000 ms; one minute
        // of slack covers the time the test takes to run.
        assertTrue(abs(task.time - System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) < 60_000)
    }
}
