// Stand-in for com.soldalio.backstackpressedmanager (not served): the activity's side. It owns the
// BackStackPressedManager, restores and saves its entries, and runs them on a back press.
package com.soldalio.backstackpressedmanager

import android.app.Activity
import android.os.Bundle

class ActivityAdapter {

    val backStackPressedManager = BackStackPressedManager()

    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        savedInstanceState?.let { backStackPressedManager.restore(it) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        backStackPressedManager.save(outState)
    }

    /**
     * True when a fragment's back handler consumed the press.
     */
    fun onBackPressed(): Boolean = backStackPressedManager.onBackPressed()
}
