/*
 * Abstraction answering whether one specific app is installed on the device.
 */
package com.example.app.data.repos.installedapplications

interface InstalledApplicationsRepository {
    fun isColorByNumberInstalled(): Boolean
}
