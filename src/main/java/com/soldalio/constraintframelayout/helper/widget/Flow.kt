/*
 * Defines Flow, a VirtualLayout subclass whose orientation is read from the Flow_orientation XML
 * attribute when present and otherwise stays 0.
 */
package com.soldalio.constraintframelayout.helper.widget

import android.content.Context
import android.util.AttributeSet
import com.soldalio.constraintframelayout.R

/**
 * A Flow container
 */
class Flow : VirtualLayout {

    var orientation = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.Flow, defStyleAttr, 0)
        if (attrArray.hasValue(R.styleable.Flow_Flow_orientation)) {
            orientation = attrArray.getInt(R.styleable.Flow_Flow_orientation, orientation)
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this.
        attrArray.recycle()
    }
}
