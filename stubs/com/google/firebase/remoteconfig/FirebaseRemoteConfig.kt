// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the Firebase SDK needs a Firebase project and Google's
// servers). It keeps defaults, fetched and activated values; reads take the activated value, else the default, else
// the type's static default. fetch() reads the parameter values from remote-config.properties (stubs/), which plays
// the server. Tasks are the served play-services-tasks ones.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var activated: Map<String, String> = emptyMap()

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults + activated).mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> {
        val server = javaClass.getResourceAsStream(SERVER_VALUES)
            ?: return Tasks.forException(IllegalStateException("$SERVER_VALUES is missing"))
        val values = server.use { stream -> Properties().apply { load(stream) } }
        synchronized(this) {
            fetched = values.stringPropertyNames().associateWith { values.getProperty(it) }
        }
        return Tasks.forResult(null)
    }

    /**
     * The result is true when fetched values were newly activated.
     */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = values != activated
        activated = values
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    @Synchronized
    fun reset(): Task<Void> {
        defaults = emptyMap()
        fetched = null
        activated = emptyMap()
        return Tasks.forResult(null)
    }

    @Synchronized
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = when (getString(key).lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private const val SERVER_VALUES = "/remote-config.properties"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
