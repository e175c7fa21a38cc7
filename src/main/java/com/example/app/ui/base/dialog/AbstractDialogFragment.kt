/*
 * On dismissal, hands three things to a host activity that implements DialogFragmentCallback: the
 * request code from the arguments, and the result code and data set beforehand. The result code
 * defaults to canceled.
 */
package com.example.app.ui.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.example.app.ui.base.BaseDialogFragment

abstract class AbstractDialogFragment : BaseDialogFragment() {
    companion object {
        const val KEY_REQUEST_CODE = "request_code"
    }

    private var resultCode = DialogFragmentCallback.RESULT_CANCELED
    private var data: Bundle? = null

    fun setData(data: Bundle) {
        this.data = data
    }

    fun setResultCode(code: Int) {
        resultCode = code
    }

    /**
     * requireArguments throws when there are no arguments; a missing request code is sent as -1.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (activity as? DialogFragmentCallback)?.onDialogResult(
            requireArguments().getInt(KEY_REQUEST_CODE, -1), resultCode, data
        )
    }
}
