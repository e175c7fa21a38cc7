// Stand-in for com.soldalio.backstackpressedmanager (not served): the fragment's side. It keeps the fragment's back
// handlers by key and joins its activity's BackStackPressedManager between onAttach and onDetach.
package com.soldalio.backstackpressedmanager

import androidx.fragment.app.Fragment
import com.soldalio.backstackpressedmanager.api.ActivityAdapterProvider
import com.soldalio.backstackpressedmanager.api.OnBackPressedListener

class FragmentAdapter(private val fragment: Fragment) {

    internal val fragmentName: String = fragment.javaClass.name
    private val runnables = mutableMapOf<String, OnBackPressedListener>()

    lateinit var backStackPressedManager: BackStackPressedManager
        private set

    fun onAttach() {
        backStackPressedManager =
            (fragment.requireActivity() as ActivityAdapterProvider).activityAdapter.backStackPressedManager
        backStackPressedManager.register(this)
    }

    fun onDetach() {
        backStackPressedManager.unregister(this)
    }

    fun putRunnable(key: String, listener: OnBackPressedListener) {
        runnables[key] = listener
    }

    internal fun findRunnable(key: String) = runnables[key]
}
