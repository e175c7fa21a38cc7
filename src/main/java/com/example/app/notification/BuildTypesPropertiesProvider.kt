/*
 * Supplies the repeat interval for the notification alarm, fixed at one day.
 */
package com.example.app.notification

import android.app.AlarmManager

class BuildTypesPropertiesProvider {
    fun getNotificationPublisherInterval(): Long =
        AlarmManager.INTERVAL_DAY
}
