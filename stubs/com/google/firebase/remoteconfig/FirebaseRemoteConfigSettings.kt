// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the Firebase SDK needs a Firebase project and
// Google's servers); the builder's defaults are the only settings the app uses.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
