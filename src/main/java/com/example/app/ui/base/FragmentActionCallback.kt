/*
 * Host-side hook through which fragments report an action code with optional bundle data.
 */
package com.example.app.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FragmentActionCallback {
    fun onActionPerform(fragment: Fragment, action: Int, data: Bundle? = null)
}
