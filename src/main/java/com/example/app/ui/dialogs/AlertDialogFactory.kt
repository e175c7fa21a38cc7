/*
 * Builds AlertDialogs of two kinds: a list menu whose rows each run their own callback, and
 * message or confirmation dialogs. The message and confirmation dialogs use the Light_Dialog theme
 * and get a rounded-corner background, which is set on the window after create(). Every method
 * creates a fresh builder, so no state is shared between dialogs, and the caller must show the
 * returned dialog. The confirmation overloads differ only in how the icon and button texts are
 * passed.
 */
package com.example.app.ui.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.example.app.R

class AlertDialogFactory {
    /**
     * The ArrayAdapter with simple_list_item_1 displays each element's toString(), so overriding
     * it makes the row label equal to text.
     */
    class Item(val text: String, val listener: () -> Unit) {
        override fun toString(): String {
            return text
        }
    }

    fun createDeveloperMenu(context: Context, vararg items: Item): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle("Developer Menu")

        // The click position indexes the same vararg array that backs the adapter, so tapping row
        // i runs items[i].listener.
        dialogBuilder.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        ) { _, position ->
            items[position].listener()
        }

        return dialogBuilder.create()
    }

    /**
     * An icon of -1 means no icon is set. The positive button label is a string resource that
     * defaults to the platform OK text.
     */
    fun createMessageDialog(
        context: Context,
        @DrawableRes icon: Int = -1,
        title: String,
        message: String,
        @StringRes positiveButtonText: Int = android.R.string.ok,
        onPositiveButtonClicked: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.Light_Dialog).also {
            if (icon != -1) it.setIcon(icon)
            it.setTitle(title)
            it.setMessage(message)
            it.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClicked()
            }
        }

        val dialog = builder.create()

        // mutate() gives this dialog its own copy of the drawable's state, so changes to it do not
        // reach other users of the same resource. If either the drawable or the window is null,
        // the default background is kept.
        val dialogBackground = ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate()
        dialog.window?.setBackgroundDrawable(dialogBackground)

        return dialog
    }

    /**
     * The message is optional. The negative button uses the platform Cancel text, and its empty
     * listener means a click only dismisses the dialog.
     */
    fun createConfirmationDialog(
        context: Context,
        @DrawableRes icon: Int = -1,
        title: String,
        message: String? = null,
        @StringRes positiveButtonText: Int = android.R.string.ok,
        onPositiveButtonClicked: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.Light_Dialog).also {
            if (icon != -1) it.setIcon(icon)
            it.setTitle(title)
            if (message != null) it.setMessage(message)
            it.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClicked()
            }
            it.setNegativeButton(android.R.string.cancel) { _, _ -> }
        }

        val dialog = builder.create()
        val dialogBackground = ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate()
        dialog.window?.setBackgroundDrawable(dialogBackground)

        return dialog
    }

    /**
     * negativeButtonText comes after the callback, so a trailing lambda would bind to the text
     * parameter instead. Pass the callback by name.
     */
    fun createConfirmationDialog(
        context: Context,
        @DrawableRes icon: Int = -1,
        title: String,
        message: CharSequence? = null,
        positiveButtonText: CharSequence,
        onPositiveButtonClicked: () -> Unit,
        negativeButtonText: CharSequence
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.Light_Dialog).also {
            if (icon != -1) it.setIcon(icon)
            it.setTitle(title)
            if (message != null) it.setMessage(message)
            it.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClicked()
            }
            it.setNegativeButton(negativeButtonText) { _, _ -> }
        }

        val dialog = builder.create()
        val dialogBackground = ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate()
        dialog.window?.setBackgroundDrawable(dialogBackground)

        return dialog
    }

    /**
     * Takes the icon as a Drawable instead of a resource id. Here null, not -1, means no icon.
     */
    fun createConfirmationDialog(
        context: Context,
        icon: Drawable? = null,
        title: String,
        message: CharSequence? = null,
        positiveButtonText: CharSequence,
        onPositiveButtonClicked: () -> Unit,
        negativeButtonText: CharSequence
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.Light_Dialog).also {
            if (icon != null) it.setIcon(icon)
            it.setTitle(title)
            if (message != null) it.setMessage(message)
            it.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClicked()
            }
            // The negative button has an empty listener, so clicking it just closes the dialog
            // without calling back.
            it.setNegativeButton(negativeButtonText) { _, _ -> }
        }

        val dialog = builder.create()
        val dialogBackground = ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate()
        dialog.window?.setBackgroundDrawable(dialogBackground)

        return dialog
    }
}
