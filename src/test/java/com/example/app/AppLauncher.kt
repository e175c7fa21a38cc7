package com.example.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The app's start under Robolectric, its host here (README: the start command): prints the splash, taps Play, prints the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        app.start()
        println("== Splash\n" + app.screenText().joinToString("\n"))
        app.play()
        app.idle()
        println("== Main screen\n" + app.screenText().joinToString("\n"))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== Dialog over it\n" + app.screenText(it.window!!.decorView).joinToString("\n"))
        }
    }
}
