/*
 * Registers notification channels and posts notifications that reopen MainActivity when tapped.
 * Both methods derive the channel id as package name, a hyphen and the channel name, so
 * createAndPushNotification must get the same name passed to createNotificationChannel. On API 26
 * and later that channel must be created first, or the notification is not shown.
 */
package com.example.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.example.app.R
import com.example.app.ui.MainActivity

class NotificationSystem(private val context: Context) {
    /**
     * Создаёт канал уведомлений.
     */
    fun createNotificationChannel(name: String, importance: Int, description: String) {
        // starting from api 26 our app needs to create a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Example: with package com.example.app and name daily the id becomes
            // com.example.app-daily.
            val channelId = "${context.packageName}-$name"

            val channel = NotificationChannel(channelId, name, importance).apply {
                this.description = description
                enableLights(true)
                enableVibration(true)
                lightColor = Color.YELLOW
                // Five entries of 500 ms; a vibration pattern alternates wait and vibrate
                // durations, starting with a wait.
                vibrationPattern = LongArray(5) { 500 }
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Регистрируем канал в системе
            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            // For an id that already exists the system keeps the earlier channel settings, apart
            // from name and description.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createAndPushNotification(channelName: String, title: String, message: String) {
        val channelId = "${context.packageName}-$channelName"

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(R.drawable.flask)
                setContentTitle(title)
                setContentText(message)
                color = ContextCompat.getColor(context, R.color.colorSecondary)
                setAutoCancel(true)

                // Открытие активити по нажатию на уведомление
                val clickIntent = Intent(context, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, clearing
                // any activities already in it.
                clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Marks this launch with a boolean extra that the opened activity can read.
                clickIntent.putExtra("fromNotification", true)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
                // and refresh its extras.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setContentIntent(pendingIntent)
                // Priority applies only before API 26; later versions use the importance of the
                // channel instead.
                priority = NotificationCompat.PRIORITY_HIGH
                setAutoCancel(true)
            }
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        // A fixed id makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(/*notification id*/1001, builder.build())
    }
}
