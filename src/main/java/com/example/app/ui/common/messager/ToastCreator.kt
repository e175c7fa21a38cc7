/*
 * Toasts live in a container given to installIn with a coroutine scope and a layout params
 * provider; showMessage's policy for an existing toast defaults to REPLACE.
 */
package com.example.app.ui.common.messager

import android.view.ViewGroup

import kotlinx.coroutines.CoroutineScope

interface ToastCreator {

    fun showMessage(
        message: String,
        duration: Int,
        existingToastPolicy: ToastCreatorImpl.ExistingToastPolicy = ToastCreatorImpl.ExistingToastPolicy.REPLACE
    )

    fun installIn(
        container: ViewGroup,
        externalScope: CoroutineScope,
        layoutParamsProvider: LayoutParamsProvider
    )

    interface LayoutParamsProvider {
        fun provideLayoutParams(): ViewGroup.LayoutParams
    }
}
