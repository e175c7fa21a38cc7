/*
 * Answers the install check by scanning the package manager's installed-application list for one
 * fixed package name.
 */
package com.example.app.data.repos.installedapplications

import android.content.Context
import android.content.pm.PackageManager

class InstalledApplicationsRepositoryImpl(private val context: Context) :
    InstalledApplicationsRepository {

    override fun isColorByNumberInstalled(): Boolean {
        // Stops at the first matching entry; an empty list gives false.
        return context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).any {
            it.packageName == "com.soldalio.colorbynumber"
        }
    }

}
