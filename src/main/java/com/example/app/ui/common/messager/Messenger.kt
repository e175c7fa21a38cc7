/*
 * Shows a text message for a caller-chosen duration.
 */
package com.example.app.ui.common.messager

interface Messenger {
    fun showMessage(message: String, duration: Int)
}
