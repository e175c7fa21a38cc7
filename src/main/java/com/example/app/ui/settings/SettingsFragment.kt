/*
 * Shows the settings screen as a full-screen dark dialog. It inflates a layout holding a toolbar
 * and a container, then places the preference list in that container as a child fragment. The
 * toolbar's back arrow dismisses the dialog. Its listener is registered only between onStart and
 * onStop, so clicks are handled only while the fragment is started.
 */
package com.example.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.FragmentSettingsBinding
import com.example.app.ui.base.dialog.AbstractDialogFragment
import com.example.app.ui.views.toolbar.ToolbarView
import com.example.app.ui.views.toolbar.ToolbarViewImpl

class SettingsFragment : AbstractDialogFragment(),
    ToolbarView.Listener {
    companion object {
        fun newInstance(requestCode: Int): SettingsFragment {
            val fragment = SettingsFragment()

            val args = Bundle()
            // The request code travels in the arguments so it survives recreation of the fragment.
            args.putInt(KEY_REQUEST_CODE, requestCode)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var bindings: FragmentSettingsBinding
    private lateinit var toolbarView: ToolbarView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.DarkTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        toolbarView = ToolbarViewImpl(inflater, bindings.toolbarContainer)
            .also {
                it.setArrowBackEnabled(true)
                it.setTitle(R.string.settings_title)
            }

        with(bindings) {
            toolbarContainer.addView(toolbarView.rootView)
        }

        return bindings.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(bindings) {
            val containerId = settingsPreferenceContainer.id
            val fragmentManager = childFragmentManager
            // After a configuration change the child fragment manager restores the earlier
            // preference fragment, so a new one is added only when the container holds none;
            // without this check a second copy would be placed over the first.
            val existingFragment = fragmentManager.findFragmentById(containerId)
            if (existingFragment == null) {
                fragmentManager.beginTransaction().apply {
                    replace(
                        containerId,
                        SettingsPreferenceFragment.newInstance(),
                        SettingsPreferenceFragment::class.java.name
                    )
                    commit()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregistration in onStop so the toolbar stops calling back into this
        // fragment once it is no longer started.
        toolbarView.registerListener(this)
    }

    override fun onStop() {
        super.onStop()

        toolbarView.unregisterListener(this)
    }

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------

    override fun onArrowBackClicked() {
        dismiss()
    }
}
