/*
 * Reacts to any broadcast it receives by asking the injected AlarmManagerSystem to schedule the
 * notification publisher again; the intent's action and extras are not checked.
 */
package com.example.app.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.app.notification.AlarmManagerSystem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val alarmManagerSystem: AlarmManagerSystem by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmManagerSystem.scheduleNotificationPublisher()
    }
}
