/*
 * FrameLayout adding no behaviour; JvmOverloads creates the one-, two- and three-argument
 * constructors used by code and XML inflation.
 */
package com.soldalio.constraintframelayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConstraintFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
