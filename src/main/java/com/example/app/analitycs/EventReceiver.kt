/*
 * Forwards app events from the EventBus to AnalyticsCenter, with each event logged under the
 * simple class name of its event object. The receiver is subscribed only between ON_CREATE and
 * ON_DESTROY of the lifecycle it observes. Events posted outside that window are not logged. Most
 * handlers log the name alone; the two dialog responses attach a "result" entry, and the three
 * purchase events attach "sku" and append a "_release" suffix to the name. Because names come from
 * simpleName, renaming an event class changes the logged event name.
 */
package com.example.app.analitycs

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.example.app.eventbus.ConsumeAdForUnlockElement
import com.example.app.eventbus.ConsumeCrazyWheelTicket
import com.example.app.eventbus.DrawerOpened
import com.example.app.eventbus.HintButtonClicked
import com.example.app.eventbus.LaunchedByClickingNotification
import com.example.app.eventbus.LikeDialogResponse
import com.example.app.eventbus.NotShowLaboratory
import com.example.app.eventbus.OnGreatAlchemy2SignboardClicked
import com.example.app.eventbus.OnPurchaseAcknowledged
import com.example.app.eventbus.OnPurchaseConsumed
import com.example.app.eventbus.OnPurchaseSuccess
import com.example.app.eventbus.PlayButtonClicked
import com.example.app.eventbus.RatingDialogResponse
import com.example.app.eventbus.RequestOpenShop
import com.example.app.eventbus.RequestShowAdForUnlockElement
import com.example.app.eventbus.ResetProgress
import com.example.app.eventbus.ShowAdForExtraSpin
import com.example.app.eventbus.ShowAdForUnlockElement
import com.example.app.eventbus.ShowAdForUnlockElementRefused
import com.example.app.eventbus.ShowLaboratory
import com.example.app.eventbus.UseResearchForUnlockElement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventReceiver : LifecycleObserver, KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens inside the first handler call, so
     * Koin must already hold an AnalyticsCenter definition by the time any listed event is posted.
     */
    private val analyticsCenter: AnalyticsCenter by inject()

    /**
     * Registration spans ON_CREATE to ON_DESTROY, the whole lifecycle. EventBus throws if
     * this instance is registered twice, so observe only one lifecycle with it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus keeps a strong reference to registered subscribers, so skipping this unregister
     * would keep the receiver, and its AnalyticsCenter, alive and logging after the lifecycle
     * ends.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode given, EventBus uses POSTING, so every handler here runs synchronously on
     * the thread that posted the event, and any logEvent cost is paid by that caller.
     */
    @Subscribe
    fun onEvent(event: PlayButtonClicked) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ShowLaboratory) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: NotShowLaboratory) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: RequestShowAdForUnlockElement) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ShowAdForUnlockElement) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ShowAdForUnlockElementRefused) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: UseResearchForUnlockElement) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ConsumeAdForUnlockElement) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ConsumeCrazyWheelTicket) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ShowAdForExtraSpin) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: HintButtonClicked) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: DrawerOpened) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: RatingDialogResponse) {
        // The result value goes into a Bundle through bundleOf, which throws
        // IllegalArgumentException for value types a Bundle cannot hold.
        analyticsCenter.logEvent(event.javaClass.simpleName, bundleOf(
                "result" to event.result
        ))
    }

    @Subscribe
    fun onEvent(event: LikeDialogResponse) {
        analyticsCenter.logEvent(event.javaClass.simpleName, bundleOf(
                "result" to event.result
        ))
    }

    @Subscribe
    fun onEvent(event: LaunchedByClickingNotification) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: ResetProgress) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: RequestOpenShop) {
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    @Subscribe
    fun onEvent(event: OnPurchaseAcknowledged) {
        // Traced example: an OnPurchaseAcknowledged event is logged as
        // "OnPurchaseAcknowledged_release" with its sku under the "sku" key. The consumed and
        // success handlers below follow the same pattern.
        analyticsCenter.logEvent(event.javaClass.simpleName + suffix, bundleOf("sku" to event.sku))
    }

    @Subscribe
    fun onEvent(event: OnPurchaseConsumed) {
        analyticsCenter.logEvent(event.javaClass.simpleName + suffix, bundleOf("sku" to event.sku))
    }

    @Subscribe
    fun onEvent(event: OnPurchaseSuccess) {
        analyticsCenter.logEvent(event.javaClass.simpleName + suffix, bundleOf("sku" to event.sku))
    }

    @Subscribe
    fun onEvent(event: OnGreatAlchemy2SignboardClicked) {
        // Logs the name only, with no parameters, like the other non-purchase, non-dialog
        // handlers.
        analyticsCenter.logEvent(event.javaClass.simpleName)
    }

    /**
     * A getter that yields the same constant on every read, and only the three purchase handlers
     * use it. Changing it renames all three purchase events in analytics at once.
     */
    private val suffix: String
        get() = "_release"
}
