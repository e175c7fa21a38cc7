/*
 * Lets view wrappers reach resources through their rootView: the context comes from the root view,
 * and the helpers resolve ids and resources through it.
 */
package com.soldalio.trebuchetview.common

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

interface IView {
    val rootView: View
    val context: Context get() = rootView.context
    /**
     * The non-null assertion throws if no view with that id exists under the root.
     */
    fun <T: View> findViewById(resId: Int): T = rootView.findViewById<T>(resId)!!
    fun getColor(redId: Int): Int = ContextCompat.getColor(context,redId)
    fun getString(resId: Int):String = context.getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any):String = context.getString(resId, *formatArgs)
    fun getDimension(resId: Int): Float = rootView.context.resources.getDimension(resId)
    fun getInteger(resId: Int): Int = context.resources.getInteger(resId)
}
