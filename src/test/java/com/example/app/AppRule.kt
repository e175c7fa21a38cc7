package com.example.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.app.ui.MainActivity
import com.example.app.ui.game.GameFragment
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Starts the app as Android does (MyApplication, then MainActivity) and drives it from screen to screen. */
class AppRule : ExternalResource() {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Launches MainActivity and waits until the splash has fetched remote config and enabled Play. */
    fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity {
        if (GlobalContext.getOrNull() == null) {
            // After kill(): a new process, with a new MyApplication over the same files and preferences.
            val app = MyApplication().also { shadowOf(it).callAttach(RuntimeEnvironment.getApplication().baseContext) }
            RuntimeEnvironment.setApplicationSupplier { app }
            app.onCreate()
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitUntil { activity.findViewById<View>(R.id.play_button)?.isEnabled == true }
        return activity
    }

    /** Taps Play and waits for the game screen inside the main screen. */
    fun play(): GameFragment {
        activity.findViewById<View>(R.id.play_button)!!.performClick()
        waitUntil { gameFragment()?.view != null }
        return gameFragment()!!
    }

    fun gameFragment(): GameFragment? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<GameFragment>().firstOrNull()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the item [itemId] of the main screen's drawer menu. */
    fun drawer(itemId: Int) {
        activity.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(itemId, 0)
        idle()
    }

    /** The texts of the in-app toasts showing. */
    fun toasts(): List<String> = screenText(activity.findViewById(R.id.toast_container)!!)

    /** The analytics events logged so far (the analytics stand-in writes each to the log): "name {key=value, ...}". */
    fun loggedEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /** Runs the main looper (and lets the app's background threads work) until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** The texts of the visible views under [view], and the enabled state of its buttons. */
    fun screenText(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() ->
            listOf(if (view.isClickable) "[${view.text}]${if (view.isEnabled) "" else " (disabled)"}" else view.text.toString())
        else -> emptyList()
    }

    /** Ends the app as a killed process does (activity destroyed, Koin graph dropped); start() then begins a new one. */
    fun kill() = after()

    override fun after() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stopKoin()
        FirebaseRemoteConfig.getInstance().reset()
    }
}
