/*
 * Declares lookups that turn resource ids into numbers, dimensions, colors and strings, resolve an
 * id from a name and type, and supply three animation durations.
 */
package com.example.app.utility.resources

interface Values {
    fun getLong(integerResourceId: Int): Long
    fun getDimension(dimenResourceId: Int): Float
    fun getInteger(integerResourceId: Int): Int
    fun getColor(colorResourceId: Int): Int
    fun getString(stringResourceId: Int): String
    fun getString(stringResourceId: Int, formatArgs: Array<Any>): String
    /**
     * Unlike the overload above, this takes a plain value rather than a resource id.
     */
    fun getDimension(value: Float): Float
    fun getIdentifier(key: String, type: String): Int
    fun getShortAnimTime(): Long
    fun getMediumAnimTime(): Long
    fun getLongAnimTime(): Long
}
