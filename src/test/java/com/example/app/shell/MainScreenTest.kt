/*
 * Exercises the main screen under Robolectric: the layout of the drawer, game container and ad
 * banner, the adblock purchase, the consent form and notification permission, every drawer item,
 * the six-step guide, and how back works with the catalog and the leave dialog. Input is sent as
 * real MotionEvents at view positions, and the main looper's clock is advanced by hand because
 * Robolectric draws no frames. Dialogs are found through ShadowDialog and started activities
 * through the activity shadow.
 */
package com.example.app.shell

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.example.app.AppRule
import com.example.app.PaidBilling
import com.example.app.R
import com.example.app.billings.AppSkuProvider
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.ui.encyclopedia.EncyclopediaDialogFragment
import com.example.app.ui.game.GameFragment
import com.example.app.ui.settings.SettingsFragment
import com.example.app.ui.shop.ShopDialogFragment
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()

    private val drawer get() = app.activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!

    /**
     * First child of the banner container; its visibility shows whether a banner is up.
     */
    private fun banner() = app.activity.findViewById<ViewGroup>(R.id.banner_container)!!.getChildAt(0)

    /**
     * Runs main-looper tasks due within the next second, so delayed posts and short animations
     * finish.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Lets the drawer slide as frames are drawn (Robolectric draws none, so its scroll is computed here). */
    private fun slide() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /**
     * Destroys the activity and starts a fresh one that goes straight to play.
     */
    private fun relaunch() {
        app.controller.pause().stop().destroy()
        app.start()
        app.play()
        app.idle()
    }

    /**
     * Sends a down and an up at the centre of the view, in window coordinates and with no time
     * between them, to the activity, so the tap reaches whatever view is on top.
     */
    private fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            app.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0))
        }
        settle()
    }

    @Test
    fun theMainScreenHoldsTheDrawerTheGameAndTheBannerFromTheSecondLaunch() {
        app.start()
        val game = app.play()
        app.idle()
        // The navigation view sits two levels below the drawer.
        assertTrue(app.activity.findViewById<View>(R.id.navigation_view)!!.parent.parent === drawer)
        assertEquals(R.id.game_container, game.id)
        // No banner shows on the first launch; one shows after a relaunch.
        assertEquals(View.GONE, banner().visibility)
        relaunch()
        assertEquals(View.VISIBLE, banner().visibility)
    }

    @Test
    fun theAdblockPurchaseHidesTheBanner() {
        // single() picks the one non-consumable id ending in adblock and fails if there are none
        // or several.
        PaidBilling.install(bought = listOf(AppSkuProvider().getNonConsumableProductIds().single { it.endsWith("adblock") }))
        app.start()
        app.play()
        relaunch()
        assertEquals(View.GONE, banner().visibility)
    }

    @Test
    fun theConsentFormAsksUntilAnsweredAndNotificationsAreAskedFor() {
        app.start()
        app.play()
        app.idle()
        // The notification permission is asked for alone.
        assertEquals(
            Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(app.activity).lastRequestedPermission.requestedPermissions.single()
        )
        val form = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(form.isShowing)
        // Choosing list item 1 must store non-personalized consent.
        form.listView.performItemClick(form.listView, 1, 1)
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(context).consentStatus)
        // Cleared so that a null latest dialog after the relaunch shows the form was not shown
        // again.
        ShadowDialog.reset()
        relaunch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** Plays as a player who has seen the first guide (it shows on the first play and takes every touch). */
    private fun playAfterTheFirstGuide() {
        // Uses up the first guide's single grant before the app starts, so the guide is not shown.
        GlobalContext.get().get<FrequencyCapsManager>().request(R.id.rc_first_guide) {}
        app.start()
        app.play()
    }

    /**
     * Collects every tap-target prompt view in the tree, depth first.
     */
    private fun prompts(view: View): List<MaterialTapTargetPrompt.PromptView> = when (view) {
        is MaterialTapTargetPrompt.PromptView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { prompts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMenuButtonOpensTheDrawerAndEachItemClosesItOpeningItsScreen() {
        playAfterTheFirstGuide()
        val started = shadowOf(app.activity)
        // For each drawer item, a check that its screen, dialog or outside activity opened.
        val opens = mapOf<Int, () -> Boolean>(
            R.id.encyclopedia to { app.activity.supportFragmentManager.findFragmentByTag("encyclopedia") is EncyclopediaDialogFragment },
            R.id.rate to { ShadowDialog.getLatestDialog() is BottomSheetDialog },
            R.id.shop to { app.activity.supportFragmentManager.fragments.any { it is ShopDialogFragment } },
            R.id.settings to { app.activity.supportFragmentManager.fragments.any { it is SettingsFragment } },
            R.id.invite to {
                // Invite starts a chooser wrapping a send intent whose text is the app's store
                // link.
                started.nextStartedActivity.let { chooser ->
                    val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                    chooser.action == Intent.ACTION_CHOOSER && share.action == Intent.ACTION_SEND &&
                        share.getStringExtra(Intent.EXTRA_TEXT) == "http://play.google.com/store/apps/details?id=${context.packageName}"
                }
            },
            R.id.other_apps to { started.nextStartedActivity.data == Uri.parse("market://search?q=pub:Example+Studio") },
            R.id.contact to { started.nextStartedActivity?.action != Intent.ACTION_SENDTO }
        )
        // Each round opens the drawer with the menu button, picks the item, and checks that the
        // drawer closed and the item's target opened. The assertion message is the item's resource
        // name, and any dialog the item left up is dismissed before the next round.
        opens.forEach { (item, opened) ->
            tap(app.activity.findViewById(R.id.menu_icon)!!)
            slide()
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            app.drawer(item)
            slide()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            assertTrue(context.resources.getResourceEntryName(item), opened())
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        // Opening the drawer must have been logged.
        assertTrue("DrawerOpened {}" in app.loggedEvents())

        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Once a mail activity can resolve mailto, contact starts SENDTO with the mailto data and
        // a single support address.
        shadowOf(context.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        app.drawer(R.id.contact)
        val contact = started.nextStartedActivity
        assertEquals(mail.data, contact.data)
        assertEquals("support@studio.example", contact.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun theGuideWalksThroughTheGameScreenInSixSteps() {
        playAfterTheFirstGuide()
        app.drawer(R.id.guide)
        settle()
        val titles = mutableListOf<CharSequence>()
        // Exactly one prompt must be on screen at each step; tapping its target moves the guide
        // on.
        repeat(6) {
            val prompt = prompts(app.activity.window.decorView).single()
            titles += prompt.promptOptions.primaryText!!
            tap(prompt.promptOptions.targetView!!)
        }
        assertEquals(listOf("Menu", "Clear", "Research", "Hints", "Your elements", "Mix"), titles.map(CharSequence::toString))
        assertTrue("tutorial_complete {}" in app.loggedEvents())
    }

    @Test
    fun backCollapsesTheOpenCatalogWhileTheDrawerStaysLockedElseAsksToLeave() {
        app.start()
        app.play()
        val layer = app.activity.findViewById<View>(com.soldalio.trebuchetview.widget.R.id.touch_layer)!!
        val t = SystemClock.uptimeMillis()
        val x = layer.width / 2f
        // Drags up the middle of the touch layer from 80% to 20% of its height over 80 ms; the
        // catalog this opens locks the drawer closed.
        listOf(0.8f, 0.6f, 0.4f, 0.2f).forEachIndexed { i, h ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, layer.height * h, 0))
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, layer.height * 0.2f, 0))
        settle()
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))

        // The first back collapses the catalog: the drawer is unlocked again and no leave dialog
        // appears.
        app.activity.onBackPressed()
        settle()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it is AlertDialog })

        // The second back asks to leave; the activity finishes only after the positive button is
        // clicked.
        app.activity.onBackPressed()
        val leave = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Leave the game?", "Your progress is saved."), app.screenText(leave.window!!.decorView).take(2))
        assertFalse(app.activity.isFinishing)
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        assertTrue(app.activity.isFinishing)
    }
}
