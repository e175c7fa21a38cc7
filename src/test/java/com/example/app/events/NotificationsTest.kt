/*
 * Tests the daily reminder. The app schedules a single repeating RTC_WAKEUP alarm aimed at
 * NotificationReceiver. The receiver posts notification 1001 on the package's default channel only
 * while some element is still undiscovered, and at most once per day. Tapping the notification
 * opens MainActivity and logs the launch, and a boot broadcast schedules the alarm again. Alarm
 * and notification state are read through Robolectric shadows of the system services.
 */
package com.example.app.events

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.repos.CheatedElementsRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.notification.receivers.NotificationReceiver
import com.example.app.ui.MainActivity
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    private val notifications = shadowOf(notificationManager)

    @Test
    fun dailyAlarmIsScheduledOnceAndKeptByLaterLaunches() {
        // A time zone where it is now 20:xx: the first alarm is 14:xx tomorrow, 18 hours away.
        val zone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Worked example: with utcHour 10, floorMod(22, 24) - 12 = 10, so the zone is UTC+10 and
        // local time is 20:xx. With utcHour 23, floorMod(9, 24) - 12 = -3, which again gives
        // 20:xx. The floorMod keeps the offset within -12..+11 hours.
        TimeZone.setDefault(SimpleTimeZone((Math.floorMod(20 - utcHour + 12, 24) - 12) * 3_600_000, "evening"))
        // The default zone is restored in finally, so a failed start cannot leak the fake zone
        // into other tests.
        val alarm = try {
            app.start()
            alarms.scheduledAlarms.single()
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The one-hour window absorbs the minutes past the hour and the time spent starting the
        // app.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in TimeUnit.HOURS.toMillis(17)..TimeUnit.HOURS.toMillis(18))
        assertEquals(NotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        alarms.fireAlarm(alarm)
        app.idle()
        app.controller.recreate()
        // After the alarm fires and the activity is recreated, there must still be exactly one
        // alarm, set one day after the first; relaunching must not move it back.
        assertEquals(alarm.triggerAtTime + AlarmManager.INTERVAL_DAY, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun alarmPushesTheReminderWhoseTapOpensTheApp() {
        app.start()
        val alarm = alarms.scheduledAlarms.single()
        // The activity is fully destroyed before the alarm fires, so the notification can only
        // come from the receiver.
        app.controller.pause().stop().destroy()
        alarms.fireAlarm(alarm)
        app.idle()

        val reminder = notifications.getNotification(1001)!!
        assertEquals("${context.packageName}-default", reminder.channelId)
        assertNotNull(notificationManager.getNotificationChannel(reminder.channelId))
        assertEquals(context.getString(R.string.notification_title), reminder.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.notification_message), reminder.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set among the tap intent's flags.
        assertTrue(tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // Starting the app with the tap intent must log LaunchedByClickingNotification exactly
        // once.
        app.start(tap)
        assertEquals(listOf("LaunchedByClickingNotification {}"), app.loggedEvents().filter { it.startsWith("Launched") })
    }

    @Test
    fun reminderOnlyWhileSomethingIsUndiscoveredAndOncePerDay() {
        app.start()
        val cheated = GlobalContext.get().get<CheatedElementsRepository>()
        // Marking every element id as cheated leaves nothing undiscovered, which must stop the
        // reminder.
        GlobalContext.get().get<ElementsRepository>().findAllElementsIds().forEach(cheated::add)
        remind()
        assertNull(notifications.getNotification(1001))

        cheated.clear()
        remind()
        assertNotNull(notifications.getNotification(1001))
        // cancelAll removes the shown notification, so a null result after the third remind shows
        // that the receiver did not post again on the same day.
        notificationManager.cancelAll()
        remind()
        assertNull(notifications.getNotification(1001))
    }

    @Test
    fun bootReschedulesTheDailyAlarm() {
        app.start()
        // The only alarm is cancelled, so a count of one after the boot broadcast means the alarm
        // was scheduled again.
        context.getSystemService(AlarmManager::class.java)!!.cancel(alarms.scheduledAlarms.single().operation!!)
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        app.idle()
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    private fun remind() {
        // Sends an explicit intent straight to the receiver, bypassing the alarm, then idles so
        // its work completes.
        context.sendBroadcast(Intent(context, NotificationReceiver::class.java))
        app.idle()
    }
}
