/*
 * Calls the visitor on each visible fragment, depth first, parent before children. A fragment that
 * is not visible is skipped together with all its child fragments.
 */
package com.example.app.utility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtils {
    fun rVisit(
        fm: FragmentManager,
        visitor: (fragment: Fragment) -> Unit
    ) {
        for (i in 0 until fm.fragments.size) {
            val fragment = fm.fragments[i]
            if (fragment.isVisible) {
                visitor(fragment)
                rVisit(fragment.childFragmentManager, visitor)
            }
        }
    }
}
