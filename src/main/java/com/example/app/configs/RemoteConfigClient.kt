/*
 * A key-value config source: suspend calls fetch, set defaults, activate and reset values, while
 * the getters read values synchronously.
 */
package com.example.app.configs

interface RemoteConfigClient {

    suspend fun fetch()
    suspend fun activate(): Boolean
    suspend fun fetchAndActivate(): Boolean
    suspend fun reset()
    suspend fun setDefaults(defaults: Map<String, Any>)

    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String

}
