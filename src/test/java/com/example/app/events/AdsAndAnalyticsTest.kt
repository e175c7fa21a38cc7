/*
 * Robolectric tests that start the app through AppRule and then read singletons from the global
 * Koin container: the rewarded-ad service, its ad unit ids and the analytics log. One test checks
 * that both rewarded units are loaded right after start. Another checks that a listener which
 * unregisters itself inside the close callback does not stop a later listener from hearing the
 * same close. The last posts each mapped event on the default EventBus and expects exactly one log
 * entry per event, in posting order. Every test calls app.start() before touching Koin.
 */
package com.example.app.events

import com.example.app.AppRule
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.RewardedAds
import com.example.app.data.repos.ElementsRepository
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsAndAnalyticsTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so every access reads the global container as it is at that moment; a stored
     * property would be read at construction, before any test has called app.start().
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun rewardedAdsArePreloadedAtStart() {
        app.start()
        val ads = koin.get<RewardedAds>()
        val units = koin.get<AdUnitIdProvider>()
        // Both unit ids must report loaded with no showAd call in between, so loading has to
        // happen during startup.
        assertTrue(ads.isLoaded(units.unlockElementAdUnitId) && ads.isLoaded(units.extraSpinAdUnitId))
    }

    @Test
    fun aListenerLeavingOnCloseLetsTheNextOneHearTheClose() {
        app.start()
        val ads = koin.get<RewardedAds>()
        val closed = mutableListOf<String>()
        // This listener removes itself while close callbacks are being dispatched; the assertion
        // below requires that the second listener still receives that same close.
        val leaving = object : RewardedAds.AdListenerAdapter() {
            override fun onRewardedAdClosed(adUnitId: String) {
                ads.unregisterAdListener(this)
            }
        }
        ads.registerAdListener(leaving)
        ads.registerAdListener(object : RewardedAds.AdListenerAdapter() {
            override fun onRewardedAdClosed(adUnitId: String) {
                closed += adUnitId
            }
        })
        val unit = koin.get<AdUnitIdProvider>().extraSpinAdUnitId
        // Once the main looper is idled, the second listener must have seen exactly one close,
        // carrying the extra-spin unit id.
        ads.showAd(app.activity, unit)
        app.idle()
        assertEquals(listOf(unit), closed)
    }

    @Test
    fun eventReceiverLogsEachEventItMaps() {
        app.start()
        // Entries logged during startup are counted here and dropped before comparing, so only the
        // events posted below are checked.
        val before = app.loggedEvents().size
        // ConsumeAdForUnlockElement needs an element instance; the first one is enough, because
        // its log entry carries no parameters.
        val element = koin.get<ElementsRepository>().findAll().first()
        // The events are posted one by one in this order, and idle() lets any main-thread delivery
        // finish before the log is read.
        listOf(
            PlayButtonClicked(), ShowLaboratory(), NotShowLaboratory(), RequestShowAdForUnlockElement(),
            ShowAdForUnlockElement(), ShowAdForUnlockElementRefused(), UseResearchForUnlockElement(),
            ConsumeAdForUnlockElement(element), ConsumeCrazyWheelTicket(), ShowAdForExtraSpin(), HintButtonClicked(),
            DrawerOpened(), RatingDialogResponse(1), LikeDialogResponse(2), LaunchedByClickingNotification(),
            ResetProgress(), RequestOpenShop(), OnPurchaseAcknowledged("a"), OnPurchaseConsumed("b"),
            OnPurchaseSuccess("c"), OnGreatAlchemy2SignboardClicked()
        ).forEach(EventBus.getDefault()::post)
        app.idle()

        // Entries have the form "Name {key=value}", with empty braces for events that have no
        // parameters. The three purchase events carry a "_release" suffix and their sku, and the
        // two dialog responses carry their result.
        assertEquals(
            listOf(
                "PlayButtonClicked {}", "ShowLaboratory {}", "NotShowLaboratory {}", "RequestShowAdForUnlockElement {}",
                "ShowAdForUnlockElement {}", "ShowAdForUnlockElementRefused {}", "UseResearchForUnlockElement {}",
                "ConsumeAdForUnlockElement {}", "ConsumeCrazyWheelTicket {}", "ShowAdForExtraSpin {}",
                "HintButtonClicked {}", "DrawerOpened {}", "RatingDialogResponse {result=1}",
                "LikeDialogResponse {result=2}", "LaunchedByClickingNotification {}", "ResetProgress {}",
                "RequestOpenShop {}", "OnPurchaseAcknowledged_release {sku=a}", "OnPurchaseConsumed_release {sku=b}",
                "OnPurchaseSuccess_release {sku=c}", "OnGreatAlchemy2SignboardClicked {}"
            ),
            app.loggedEvents().drop(before)
        )
    }
}
