/*
 * Describes a toolbar whose back arrow, title and colours are set by callers, and which notifies
 * listeners when the back arrow is clicked.
 */
package com.example.app.ui.views.toolbar

import androidx.annotation.ColorInt
import com.example.app.ui.common.IObservableView

interface ToolbarView: IObservableView<ToolbarView.Listener> {

    fun setArrowBackEnabled(enabled: Boolean)

    fun setTitle(resId: Int)

    fun setTitle(text: CharSequence)

    fun setPrimaryColor(@ColorInt color: Int)

    fun setOnPrimaryColor(@ColorInt color: Int)

    interface Listener{

        fun onArrowBackClicked()
    }

}
