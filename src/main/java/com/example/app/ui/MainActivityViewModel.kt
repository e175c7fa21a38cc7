/*
 * Tracks whether the user has gone idle, records app launches, wipes saved progress, and posts a
 * one-time congratulation event once every element is discovered. onUserInteraction marks the user
 * active and pulses the subject, and the delayed stream built in init sets userAfk back to true
 * after six quiet seconds. The congratulation flag in preferences links the last two jobs:
 * checkWinningCondition sets it so the event fires once, and resetProgress clears it so the event
 * can fire again.
 */
package com.example.app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.app.R
import com.example.app.data.repos.CheatedElementsRepository
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.eventbus.RequestShowCongratulationDialog
import com.example.app.persistence.UsageCounter
import com.example.app.persistence.UserPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class MainActivityViewModel(
    app: Application,
    private val usageCounter: UsageCounter,
    private val elementsRepository: ElementsRepository,
    private val discoveredElementRepository: DiscoveredElementRepository,
    private val discoveredReactionRepository: DiscoveredReactionRepository,
    private val cheatedElementsRepository: CheatedElementsRepository,
    private val userPreferences: UserPreferences
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "MainActivityVM"
    }

    private val disposables = CompositeDisposable()
    /**
     * Starts as true, so observers treat the user as idle until the first interaction arrives.
     */
    val userAfk = MutableLiveData(true)

    /**
     * Each onNext is only a pulse that restarts the idle timer; the Unit value carries no data.
     */
    private val source = BehaviorSubject.create<Unit>()

    /**
     * switchMap drops the pending delayed emission whenever a new pulse arrives, so only six
     * seconds of silence reach the subscriber. For example, interactions at 0s and 4s produce one
     * AFK signal, at 10s.
     */
    init {
        // Every interaction restarts a 6 second timer; when it fires the user is considered AFK
        val observable = source.switchMap { Observable.create<Unit> { it.onNext(Unit) }.delay(6, TimeUnit.SECONDS) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Sets the value only on a change to avoid redundant LiveData notifications. The
        // subscription is kept in disposables so onCleared stops the timer.
        disposables.add(observable.subscribe { if (userAfk.value != true) userAfk.value = true })
    }

    /**
     * Assigns LiveData.value directly, which must happen on the main thread. The flag is lowered
     * first, then the timer restarts.
     */
    fun onUserInteraction() {
        if (userAfk.value != false) {
            userAfk.value = false
        }

        source.onNext(Unit)
    }

    /**
     * The counter write and save run on the IO dispatcher inside viewModelScope, so the job is
     * cancelled if the ViewModel is cleared first.
     */
    fun updateLaunchCount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                usageCounter.use(R.id.launch_count)
                usageCounter.save()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. Each store is cleared and then saved. Resetting
     * the flag lets checkWinningCondition post the congratulation event again.
     */
    fun resetProgress() {
        with(discoveredReactionRepository) {
            clear()
            save()
        }
        with(cheatedElementsRepository) {
            clear()
            save()
        }
        usageCounter.clear(R.id.category_elements_usage)
        usageCounter.save()
        userPreferences.congratulationDialogWasShown = false
    }

    /**
     * Win means the total element count equals the number of discovered ids, e.g. 10 and 10. The
     * event is posted, then the flag is set, so later calls skip the check.
     */
    fun checkWinningCondition() {
        if (!userPreferences.congratulationDialogWasShown) {
            if (elementsRepository.count() == discoveredElementRepository.getDiscoveredElementsIds().size) {
                EventBus.getDefault().post(RequestShowCongratulationDialog())
                userPreferences.congratulationDialogWasShown = true
            }
        }
    }

    /**
     * Disposing here cancels any pending idle timer so it cannot fire after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
