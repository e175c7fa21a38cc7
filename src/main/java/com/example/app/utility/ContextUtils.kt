/*
 * Converts dp to pixels with the context's display density; 2 dp at density 2 gives 4.
 */
package com.example.app.utility

import android.content.Context
import android.util.TypedValue

object ContextUtils {

    fun dipToPX(context: Context, dip: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), context.resources.displayMetrics)
}
