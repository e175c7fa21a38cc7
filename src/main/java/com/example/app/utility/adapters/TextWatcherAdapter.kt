/*
 * A base TextWatcher whose three callbacks only write a debug log line. Subclasses override just
 * the callbacks they need.
 */
package com.example.app.utility.adapters

import android.text.Editable
import android.text.TextWatcher
import android.util.Log

open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Log.d(TAG, "beforeTextChanged() called")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.d(TAG, "onTextChanged() called")
    }

    /**
     * Unlike the other two callbacks, this one receives a non-null Editable.
     */
    override fun afterTextChanged(s: Editable) {
        Log.d(TAG, "afterTextChanged() called")
    }

    companion object {
        private const val TAG = "TextWatcherAdapter"
    }
}
