/*
 * On each broadcast, pushes a reminder notification only while some elements remain undiscovered
 * and the frequency-cap manager grants the push-notification request code. The manager appends the
 * grant date to its history before calling onGranted. The callback then saves that history, reads
 * the title and message strings and passes them to NotificationSystem with the "default" id.
 */
package com.example.app.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.app.R
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.notification.NotificationSystem
import com.example.app.persistence.FrequencyCapsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val frequencyCapsManager: FrequencyCapsManager by inject()
    private val notificationSystem: NotificationSystem by inject()
    private val elementsRepository: ElementsRepository by inject()
    private val discoveredElementsRepository: DiscoveredElementRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Once the discovered count reaches the element count, the frequency caps are not
        // consulted and nothing is pushed.
        if (discoveredElementsRepository.getDiscoveredElementsIds().size < elementsRepository.count()) {
            frequencyCapsManager.request(R.id.rc_push_notification, object : FrequencyCapsManager.CallbackAdapter() {
                override fun onGranted() {
                    // Saving first means the grant just recorded is still counted against the cap
                    // after a later restore().
                    frequencyCapsManager.save()

                    val title = context.getString(R.string.notification_title)
                    val message = context.getString(R.string.notification_message)
                    notificationSystem.createAndPushNotification("default", title, message)
                }
            })
        }
    }
}
