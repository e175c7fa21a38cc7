/*
 * Lets a ToastCreator serve as Messenger, always with the default existing-toast policy.
 */
package com.example.app.ui.common.messager

class ToastCreatorAdapter(private val toastCreator: ToastCreator) : Messenger {

    override fun showMessage(message: String, duration: Int) {
        toastCreator.showMessage(message, duration)
    }
}
