package com.soldalio.trebuchetview.common

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

interface IView {
    fun getRootView(): View
    fun getContext(): Context = getRootView().context
    /**
     * The cast to T is unchecked; a mismatched view type fails where the result is used.
     */
    fun <T: View> findViewById(resId: Int): T = getRootView().findViewById(resId)
    /**
     * ContextCompat resolves the color consistently across API levels.
     */
    fun getColor(redId: Int): Int = ContextCompat.getColor(getContext(),redId)
    fun getString(resId: Int):String = getContext().getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any):String = getContext().getString(resId, *formatArgs)
    fun getDimension(resId: Int): Float = getRootView().context.resources.getDimension(resId)
    fun getInteger(resId: Int): Int = getContext().resources.getInteger(resId)
}
