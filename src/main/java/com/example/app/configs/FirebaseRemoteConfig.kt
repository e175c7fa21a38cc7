/*
 * Adapts the Firebase Remote Config singleton to the RemoteConfig interface, turning each
 * Task-based call into a suspend function through suspendCoroutine. Each completion listener
 * resumes its coroutine once, with a value on success or with a wrapping Exception on failure. A
 * successful setDefaults, fetch, activate or fetchAndActivate logs every loaded key and value,
 * while reset does not. The getters read the currently active values, which change only after an
 * activation.
 */
package com.example.app.configs

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirebaseRemoteConfig : RemoteConfig {

    /**
     * Settings are built with the builder's defaults, and activate runs once at construction
     * without waiting on either task.
     */
    private val service = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .build()
        )
        activate()
    }

    override suspend fun setDefaults(defaults: Map<String, Any>) = suspendCoroutine<Unit> {
        service.setDefaultsAsync(defaults).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logStatus("setDefaults")
                it.resume(Unit)
            } else {
                // Callers receive a plain Exception whose cause is the task's exception, which may
                // be null.
                it.resumeWithException(Exception(task.exception))
            }
        }
    }

    override suspend fun fetch() = suspendCoroutine<Unit> {
        service.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logStatus("fetch")
                it.resume(Unit)
            } else {
                it.resumeWithException(Exception(task.exception))
            }
        }
    }

    /**
     * Resumes with true whenever the task succeeds; the task's own result is not read.
     */
    override suspend fun activate() = suspendCoroutine<Boolean> {
        service.activate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logStatus("activate")
                it.resume(true)
            } else {
                it.resumeWithException(Exception(task.exception))
            }
        }
    }

    override suspend fun fetchAndActivate() = suspendCoroutine<Boolean> {
        service.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logStatus("fetchAndActivate")
                // The task result is a nullable Boolean, and null maps to false.
                it.resume(task.result ?: false)
            } else {
                it.resumeWithException(Exception(task.exception))
            }
        }
    }

    override suspend fun reset() = suspendCoroutine<Unit> {
        service.reset().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                it.resume(Unit)
            } else {
                it.resumeWithException(Exception(task.exception))
            }
        }
    }

    override fun getString(key: String): String {
        return service.getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        return service.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return service.getLong(key)
    }

    /**
     * Joins every key in service.all, with its value read as a string, into one multi-line message
     * logged at debug level under the tag echo.
     */
    private fun logStatus(where: String) {
        val builder = StringBuilder()
        builder.appendLine("$where() ==> Loaded configuration:")
        service.all.forEach {
            val key = it.key
            val value = it.value.asString()
            builder.appendLine("$key=$value")
        }
        Log.d("echo", builder.toString())
    }


}
