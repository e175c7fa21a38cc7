/*
 * Abstract preferences screen base that logs its construction and resolves colors. It has no
 * callback or adapter wiring.
 */
package com.example.app.ui.base

import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceFragmentCompat

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    init {
        Log.d(this::class.java.simpleName, "${this::class.java.simpleName} is ready...")
    }

    /**
     * requireContext throws if the fragment is detached.
     */
    fun getColor(@ColorRes colorResourceId: Int): Int {
        return ContextCompat.getColor(requireContext(), colorResourceId)
    }
}
