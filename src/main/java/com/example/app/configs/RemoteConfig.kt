package com.example.app.configs

/**
 * Changing calls suspend and must run in a coroutine, while the typed getters are plain calls
 * usable anywhere.
 */
interface RemoteConfig {
    suspend fun fetch()
    suspend fun activate(): Boolean
    suspend fun fetchAndActivate(): Boolean
    suspend fun setDefaults(defaults: Map<String, Any>)
    suspend fun reset()
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
    fun getLong(key: String): Long
}
