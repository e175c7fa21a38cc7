/*
 * Base activity that logs its creation, passes onCreate, state saving and back presses to its own
 * adapter through the provider interface, and offers fragment lookups.
 */
package com.example.app.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.soldalio.backstackpressedmanager.ActivityAdapter
import com.soldalio.backstackpressedmanager.api.ActivityAdapterProvider

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), ActivityAdapterProvider {
    /**
     * Created with the activity instance, so it already exists when onCreate passes it the saved
     * bundle.
     */
    override val activityAdapter: ActivityAdapter = ActivityAdapter()

    /**
     * Uses the runtime class, so the log shows the concrete subclass name.
     */
    init {
        Log.d(this::class.java.simpleName, "${this::class.java.simpleName} is ready...")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAdapter.onCreate(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityAdapter.onSaveInstanceState(outState)
    }

    /**
     * The default back behavior runs only when the adapter reports that it did not consume the
     * press.
     */
    override fun onBackPressed() {
        if (!activityAdapter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns the fragment currently in that container, or null if it is empty.
     */
    fun findFragment(containerId: Int): Fragment? {
        return supportFragmentManager.findFragmentById(containerId)
    }

    fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }
}
