/*
 * Plain View subclass, left open for extension, built only through the three-argument View
 * constructor.
 */
package com.soldalio.constraintframelayout.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class VirtualLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr)
