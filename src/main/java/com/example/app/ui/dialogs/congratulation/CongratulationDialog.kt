/*
 * Shows a congratulation layout as a dialog fragment whose window has a transparent background.
 * The content view is inflated from the fragment's own context, and onCreateDialog clears the
 * window background so only the layout's own drawing is visible. Instances come from newInstance,
 * which attaches an empty argument bundle.
 */
package com.example.app.ui.dialogs.congratulation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutCongratulationBinding
import com.example.app.ui.base.dialog.AbstractDialogFragment

class CongratulationDialog: AbstractDialogFragment() {

    private lateinit var bindings: LayoutCongratulationBinding

    companion object {
        private const val TAG = "CongratulationDialog"

        var debug = false

        fun newInstance(): CongratulationDialog {
            val dialog = CongratulationDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The passed inflater is shadowed by one built from requireContext().
        val inflater = LayoutInflater.from(requireContext())
        // With a null parent the root gets no layout params from a container and is not attached.
        bindings = DataBindingUtil.inflate(inflater, R.layout.layout_congratulation, null, false)

        return bindings.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, in which case the default background stays.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}
