/*
 * Adapts Firebase Remote Config to RemoteConfigClient by turning each task into a suspend call.
 * The coroutine resumes from the task's completion listener, and a failure is rethrown as a new
 * Exception with the task's exception as its cause. The getters skip coroutines and read the
 * currently active values directly.
 */
package com.example.app.configs

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirebaseRemoteConfigClient : RemoteConfigClient {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Applies settings built with no options, then starts activation without waiting for it, so
     * early getter calls may still see the previous values.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                        .build())
        remoteConfig.activate()
    }

    /**
     * Only downloads values; the getters don't see them until activate or fetchAndActivate
     * succeeds.
     */
    override suspend fun fetch(): Unit = suspendCoroutine { cont ->
        remoteConfig.fetch()
                .addOnCompleteListener {
                    if (it.isSuccessful) cont.resume(Unit) else cont.resumeWithException(Exception(it.exception))
                }
    }

    override fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    override fun getLong(key: String) = remoteConfig.getLong(key)

    override fun getString(key: String): String = remoteConfig.getString(key)

    override suspend fun setDefaults(defaults: Map<String, Any>): Unit  = suspendCoroutine { cont ->
        remoteConfig.setDefaultsAsync(defaults)
                .addOnCompleteListener {
                    if (it.isSuccessful) cont.resume(Unit) else cont.resumeWithException(Exception(it.exception))
                }
    }

    override suspend fun activate(): Boolean = suspendCoroutine { cont ->
            remoteConfig.activate()
                    .addOnCompleteListener {
                        // Resumes true on any success and ignores the task's own Boolean result.
                        if (it.isSuccessful) cont.resume(true) else cont.resumeWithException(Exception(it.exception))
                    }
    }

    override suspend fun fetchAndActivate(): Boolean = suspendCoroutine { cont ->
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    // A null task result becomes false.
                    if (it.isSuccessful) cont.resume(it.result ?: false) else cont.resumeWithException(Exception(it.exception))
                }
    }

    override suspend fun reset(): Unit = suspendCoroutine { cont ->
        remoteConfig.reset()
                .addOnCompleteListener {
                    if (it.isSuccessful) cont.resume(Unit) else cont.resumeWithException(Exception(it.exception))
                }
    }
}
