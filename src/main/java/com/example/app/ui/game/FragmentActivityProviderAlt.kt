/*
 * Returns the fragment's activity on each call through requireActivity, which throws
 * IllegalStateException if no activity is attached.
 */
package com.example.app.ui.game

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProviderAlt(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
