// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one parameter value as the stand-in
// FirebaseRemoteConfig holds it.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {

    fun asString() = value
}
