/*
 * Implements Values by reading the context's resources on every call, since the getter fetches
 * them anew each time.
 */
package com.example.app.utility.resources

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

class ValuesImpl(private val context: Context) : Values {

    private val resources get() = context.resources

    /**
     * Integer resource widened to Long.
     */
    override fun getLong(integerResourceId: Int): Long = resources.getInteger(integerResourceId).toLong()

    override fun getDimension(dimenResourceId: Int): Float = resources.getDimension(dimenResourceId)

    override fun getInteger(integerResourceId: Int): Int = resources.getInteger(integerResourceId)

    /**
     * ContextCompat resolves theme-dependent colors through the context where the platform
     * supports it.
     */
    override fun getColor(colorResourceId: Int): Int = ContextCompat.getColor(context, colorResourceId)

    override fun getString(stringResourceId: Int): String = resources.getString(stringResourceId)

    override fun getString(stringResourceId: Int, formatArgs: Array<Any>): String =
        resources.getString(stringResourceId, *formatArgs)

    /**
     * Float overload: dp to px, so 16 dp at density 3 gives 48 px.
     */
    override fun getDimension(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * Searches this app's package by name; returns 0 when nothing matches.
     */
    override fun getIdentifier(key: String, type: String): Int =
        resources.getIdentifier(key, type, context.packageName)

    /**
     * Platform animation durations, in milliseconds.
     */
    override fun getShortAnimTime(): Long = getLong(android.R.integer.config_shortAnimTime)

    override fun getMediumAnimTime(): Long = getLong(android.R.integer.config_mediumAnimTime)

    override fun getLongAnimTime(): Long = getLong(android.R.integer.config_longAnimTime)
}
