/*
 * Abstract dialog base that requires its host to implement FragmentActionCallback and creates a
 * fragment adapter that follows attach and detach.
 */
package com.example.app.ui.base

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.soldalio.backstackpressedmanager.FragmentAdapter
import com.soldalio.backstackpressedmanager.api.FragmentAdapterProvider

abstract class BaseDialogFragment : DialogFragment(), FragmentAdapterProvider {
    /**
     * Stays unset until onAttach, so reading either property before attachment throws.
     */
    override lateinit var fragmentAdapter: FragmentAdapter
    protected lateinit var fragmentActionCallback: FragmentActionCallback

    init {
        Log.d(this::class.java.simpleName, "${this::class.java.simpleName} is ready...")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without the callback makes attachment fail with ClassCastException.
        if (context is FragmentActionCallback) {
            fragmentActionCallback = context
        } else
            throw ClassCastException("$context must implement Callback")

        // A new adapter is made on every attach.
        fragmentAdapter = FragmentAdapter(this)
        fragmentAdapter.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentAdapter.onDetach()
    }
}
