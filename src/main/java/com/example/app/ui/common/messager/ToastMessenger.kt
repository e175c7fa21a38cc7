/*
 * Shows a message through a system Toast whose view is a custom text view: centered black 12 sp
 * text on a rounded, tinted background. The width is capped at 64% of the screen and the height is
 * at least 44 dp.
 */
package com.example.app.ui.common.messager

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.example.app.R

class ToastMessenger(private val context: Context) : Messenger {

    override fun showMessage(message: String, duration: Int) {
        Toast.makeText(context, message, duration).apply {
            view = AppCompatTextView(context).apply {
                text = message
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                textSize = 12f

                maxWidth = (context.resources.displayMetrics.widthPixels * 0.64f).toInt()
                // Converts 44 dp to pixels, so at density 2 the minimum height is 88 px.
                minHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    44f,
                    context.resources.displayMetrics
                ).toInt()

                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // TextView has no setMargin, so this resolves to the outer Toast, giving no
                // horizontal margin and a vertical margin of 10% of the container height.
                setMargin(0.0f, 0.1f)

                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    context.resources.displayMetrics
                ).toInt()
                setPadding(padding, padding, padding, padding)

                setBackgroundResource(R.drawable.rect_corners_16dp)
                // The literal is beyond Int's range, so it is a Long narrowed to the Int ARGB
                // color.
                background.setTint(0xF7FFFFFF.toInt())
            }
        }.show()
    }
}
