/*
 * Schedules a repeating wake-up broadcast to NotificationReceiver and reports whether that
 * broadcast is registered. Both methods build the same intent, with the same receiver class,
 * action and request code, so the PendingIntent that isWorking looks up matches the one
 * scheduleNotificationPublisher registered. The repeat interval comes from
 * BuildTypesPropertiesProvider.
 */
package com.example.app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.example.app.notification.receivers.NotificationReceiver

import java.util.Calendar

/**
 * Класс для взаимодействия с [AlarmManager].
 */
class AlarmManagerSystem(
    private val context: Context,
    private val buildTypesPropertiesProvider: BuildTypesPropertiesProvider
) {
    companion object {
        const val ACTION = "com.example.app.NOTIFICATION"
        /**
         * Both methods share this request code with ACTION; a PendingIntent registered under other
         * values would not be found by isWorking.
         */
        const val RC_CODE = 4571
        private const val TAG = "AlarmScheduler"
    }

    fun scheduleNotificationPublisher() {
        val alarmIntent = Intent(context, NotificationReceiver::class.java)
        alarmIntent.action = ACTION
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so calling again replaces the
        // existing alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            RC_CODE,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Only the hour changes, so minutes and seconds stay current. At 16:20 the first trigger
        // is 14:20 tomorrow, as 14:20 today is already past.
        calendar.set(Calendar.HOUR_OF_DAY, 14)
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1)

        // Inexact repeating lets the system shift delivery to batch alarms; RTC_WAKEUP fires on
        // wall-clock time and wakes the device.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            // Интервал 1 день:
            buildTypesPropertiesProvider.getNotificationPublisherInterval(),
            pendingIntent
        )
    }

    fun isWorking(): Boolean {
        val notificationIntent = Intent(context, NotificationReceiver::class.java)
        notificationIntent.action = ACTION
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            RC_CODE,
            notificationIntent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        // With FLAG_NO_CREATE the call returns null instead of creating an intent, so non-null
        // means a matching one exists.
        return (pendingIntent != null)
    }
}
