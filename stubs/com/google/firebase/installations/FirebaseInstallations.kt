// Stand-in for Firebase Installations (the Firebase SDK needs a Firebase project and Google's servers): with no
// server to issue a token, getToken's task fails.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseInstallations private constructor() {

    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> =
        Tasks.forException(IOException("No Firebase Installations server to issue a token"))

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance() = instance
    }
}

class InstallationTokenResult(val token: String)
