/*
 * Implemented by host activities to receive dialog results, with codes equal to Activity.RESULT_OK
 * and RESULT_CANCELED.
 */
package com.example.app.ui.base.dialog

import android.app.Activity
import android.os.Bundle

interface DialogFragmentCallback {
    companion object {
        const val RESULT_OK = Activity.RESULT_OK
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
    }

    fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?)
}
