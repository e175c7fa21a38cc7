/*
 * Checks the shop dialog opened from the drawer in two setups: with billing unpaid, and with
 * PaidBilling installed and the big bundle left unsold. row scrolls to a position and waits for
 * its holder, and tap first lets the click throttle pass, then lets the resulting toasts settle.
 * Results are read from the saved inventory in Koin, from analytics lines logged under the
 * FirebaseAnalytics tag, and from in-app toasts.
 */
package com.example.app.dialogs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.PaidBilling
import com.example.app.R
import com.example.app.billings.AppSkuProvider.Companion.ADBLOCK
import com.example.app.billings.AppSkuProvider.Companion.BIG_BUNDLE
import com.example.app.billings.AppSkuProvider.Companion.MEDIUM_BUNDLE
import com.example.app.data.common.Saver
import com.example.app.persistence.UsageCounter
import com.example.app.ui.possiblelements.PossibleElementsDialogFragment
import com.example.app.ui.shop.ShopDialogFragment
import com.example.app.ui.shop.impl.Adapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun drawerOpensTheShopAndUnpaidBillingGrantsNothing() {
        app.start()
        app.play()
        app.drawer(R.id.shop)
        app.waitUntil { shop()?.dialog?.isShowing == true }
        // Positions 0 and 3 are section headers, and each product row shows a name, a description
        // and a price text.
        assertEquals(
            listOf(
                "Upgrades",
                "com.soldalio.greatalchemy.advanced_hints (not available)", "Hints name the elements you can make.", "not available",
                "com.soldalio.greatalchemy.adblock (not available)", "The store is not available.", "not available",
                "More research",
                "com.soldalio.greatalchemy.small_bundle (not available)", "The store is not available.", "not available",
                "com.soldalio.greatalchemy.medium_bundle (not available)", "The store is not available.", "not available",
                "com.soldalio.greatalchemy.big_bundle (not available)", "The store is not available.", "not available"
            ),
            (0 until 7).flatMap { app.screenText(row(it)) }
        )
        // Position 4 is the small bundle; without billing, the inventory keeps its starting 3
        // research and 1 ticket.
        tap(4)
        assertEquals(mapOf(R.id.item_research to 3, R.id.item_crazy_wheel_ticket to 1), savedInventory())
        assertEquals(View.GONE, row(4).findViewById<View>(R.id.done_icon)!!.visibility)
    }

    @Test
    fun paidPurchasesGrantTheirProducts() {
        // The launch count is raised and saved before start, and the test then expects the ad
        // banner to be visible.
        GlobalContext.get().get<UsageCounter>().apply { use(R.id.launch_count); save() }
        PaidBilling.install(unsold = setOf(BIG_BUNDLE))
        app.start()
        app.play()
        val banner = app.activity.findViewById<ViewGroup>(R.id.banner_container)!!.getChildAt(0)
        assertEquals(View.VISIBLE, banner.visibility)
        app.drawer(R.id.shop)
        app.waitUntil { shop()?.dialog?.isShowing == true }

        // Position 2 is adblock: buying it hides the banner and marks the row as done.
        tap(2)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.done_icon)!!.visibility)
        tap(2)
        assertEquals(listOf("You already own this."), app.toasts())
        tap(6)
        assertEquals(listOf("This product is not available now."), app.toasts())
        // The medium bundle adds 8 research and 3 tickets, so 3 becomes 11 and 1 becomes 4.
        tap(5)
        assertEquals(listOf("You have got 8 research and 3 tickets."), app.toasts())
        assertEquals(mapOf(R.id.item_research to 11, R.id.item_crazy_wheel_ticket to 4), savedInventory())
        // Adblock is acknowledged before its success event, and the medium bundle is consumed
        // before its success event; each line reads "<event>_release {sku=...}".
        assertEquals(
            listOf("OnPurchaseAcknowledged", "OnPurchaseSuccess", "OnPurchaseConsumed", "OnPurchaseSuccess")
                .zip(listOf(ADBLOCK, ADBLOCK, MEDIUM_BUNDLE, MEDIUM_BUNDLE)) { event, sku -> "${event}_release {sku=$sku}" },
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("OnPurchase") }
        )

        shop()!!.dismiss()
        app.activity.findViewById<View>(R.id.ad_block_button)!!.performClick()
        // The possible-elements counters load after the dialog opens, so the test waits for 11
        // before checking the tickets.
        app.waitUntil { counter(R.id.amount_of_research) == "11" }
        assertEquals("4", counter(R.id.amount_of_tickets))
    }

    @Test
    fun aTapOnAProductWhileTheListRefreshesIsDropped() {
        app.start()
        app.play()
        app.drawer(R.id.shop)
        app.waitUntil { shop()?.dialog?.isShowing == true }
        val product = row(4)
        // A refreshed list has no positions for its rows until the next layout.
        ((product.parent as RecyclerView).adapter as Adapter).run { submitList((0 until itemCount).map(::getItem)) }
        // The stale row is tapped first, and then the fresh row at the same position, without
        // billing; neither changes the saved inventory.
        product.performClick()
        tap(4)
        assertEquals(mapOf(R.id.item_research to 3, R.id.item_crazy_wheel_ticket to 1), savedInventory())
    }

    private fun shop() =
        app.activity.supportFragmentManager.findFragmentByTag(ShopDialogFragment::class.java.name) as ShopDialogFragment?

    private fun counter(id: Int) = app.activity.supportFragmentManager
        .findFragmentByTag(PossibleElementsDialogFragment::class.java.name)?.view?.findViewById<TextView>(id)?.text

    private fun row(position: Int): View {
        val list = shop()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(position)
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a row after the shop's click throttle has passed, and lets the toasts that it shows settle. */
    private fun tap(position: Int) {
        // The one-second wait clears the throttle from the last tap, and 300 ms afterwards let the
        // toast appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        row(position).performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    /**
     * The saved inventory maps item ids to counts.
     */
    private fun savedInventory() = GlobalContext.get().get<Saver<Map<Int, Int>>>(named("Inventory")).restore()
}
