/*
 * Turns discovered elements into the item list for the elements catalog screen and filters it by a
 * search text, exposing the results as LiveData. Three BehaviorSubjects hold the shared state: a
 * refresh trigger, a grouping flag and a query, which the public methods push values into. On each
 * refresh the repository is read and its elements are sorted by name. That list is combined with
 * the debounced grouping flag to build sections, then with the debounced query to drop
 * non-matching rows. The final list is posted to items, and onCleared disposes the subscriptions.
 */
package com.example.app.ui.game

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app.R
import com.example.app.data.Constants
import com.example.app.data.models.Element
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.UndiscoveredAvailableRepository
import com.example.app.persistence.UsageCounter
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.Collator
import java.util.concurrent.TimeUnit

/**
 * The context is kept only to resolve strings and colours while building items.
 */
class ElementsCatalogViewModel(
    private val context: Context,
    discoveredElementRepository: DiscoveredElementRepository,
    private val elementsRepository:ElementsRepository,
    private val undiscoveredAvailableRepository: UndiscoveredAvailableRepository,
    private val usageCounter: UsageCounter
) : ViewModel() {
    companion object {
        private const val TAG: String = "ElementsCatalogVM"
        var debug = false
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Because it starts with a value, the first load runs on subscription without any call to
     * fetchDiscoveredElements.
     */
    private val invokerSource: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    private val groupSource: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val querySource: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * The full list, with the most-used row and any sections, before the search query is applied.
     */
    private val nonFilteredItems: Observable<List<Item>>
    private val filteredItems: Observable<List<Item>>


    private val itemsLiveData: MutableLiveData<List<Item>> = MutableLiveData()
    private val groupLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // switchMap drops the previous load when a new refresh arrives. Later refreshes run the
        // repository read on the thread that called fetchDiscoveredElements.
        val discoveredElementsSource = invokerSource.switchMap {
            val discoveredElements = discoveredElementRepository.getDiscoveredElements()

            // buffer(Int.MAX_VALUE) collects the sorted elements into a single List, emitted when
            // the iterable completes.
            Observable.fromIterable(
                discoveredElements
                    .sortedWith(compareBy(Collator.getInstance()) { it.name })
            )
                .buffer(Int.MAX_VALUE)
        }
        // The debounce also delays the initial false by 500 ms, so the first list appears only
        // after that delay.
        val groupSource = groupSource
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()

        // combineLatest emits only after both sources have emitted once, then rebuilds the list
        // whenever either source changes.
        nonFilteredItems = Observable.combineLatest(
            discoveredElementsSource,
            groupSource,
            BiFunction { discoveredElements: List<Element>, group: Boolean ->
                val result = mutableListOf<Item>()
                if (group) {
                    val (finalElements, regularElements) = discoveredElements
                        .partition { it.isFinalElement }
                    // groupBy keeps the order of first appearance, so the letter sections follow
                    // the sorted names. For example, "air" and "Alcohol" both fall under the
                    // header "A".
                    val regularItems = regularElements
                        .groupBy { it.name.first().uppercaseChar() }
                        .flatMap { (name, items) ->
                            mutableListOf<Item>().also {
                                if (items.isNotEmpty()) {
                                    it.add(Item.SectionHeader(name.toString()))
                                    it.addAll(items.map {
                                        Item.SectionItem(
                                            it
                                        ).apply { hasCheckBox = true }
                                    })
                                }
                            }
                        }
                    result.addAll(regularItems)

                    if (finalElements.isNotEmpty()) {
                        result
                            .add(Item.SectionHeader(context.getString(R.string.header_final_elements)))
                        result.addAll(finalElements.map { Item.SectionItem(it) })
                    }

                    // Items inserted at index 0 end up in reverse order of insertion. The top of
                    // the list is therefore the secondary-colour divider, then the most-used
                    // items, then the white divider, then the sections.
                    addMostUsageElements(result)
                    result.add(
                        0, Item.DividerItem(
                            ContextCompat.getColor(context, R.color.colorSecondary),
                            8f
                        )
                    )
                } else {
                    val (finalElements, regularElements) = discoveredElements
                        .partition { it.isFinalElement }
                    result.addAll(regularElements
                        .map { Item.SectionItem(it).apply { hasCheckBox = true } })
                    if (finalElements.isNotEmpty()) {
                        result
                            .add(Item.SectionHeader(context.getString(R.string.header_final_elements)))
                        result.addAll(finalElements.map { Item.SectionItem(it) })
                    }
                    addMostUsageElements(result)
                    result.add(
                        0, Item.DividerItem(
                            ContextCompat.getColor(context, R.color.colorSecondary),
                            8f
                        )
                    )

                }
                result
            }
        )
        // Rapid typing produces only one filter pass after 500 ms of quiet, and a repeated
        // identical query is skipped.
        val querySourcePost = querySource
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
        filteredItems = Observable.combineLatest(
            nonFilteredItems,
            querySourcePost,
            BiFunction { items: List<Item>, query: String ->
                val tempItems = mutableSetOf<String>()
                var hasFinalElements = false
                val result = items
                    .filter {
                        when (it) {
                            is Item.SectionItem -> {
                                val name = it.element.name
                                // The match is case-insensitive. An empty query matches every
                                // element, so the unfiltered list passes through unchanged.
                                val contains = name.contains(query, true)
                                if (contains) {
                                    if (!it.element.isFinalElement) {
                                        tempItems.add(name.first().uppercaseChar().toString())
                                    }
                                    hasFinalElements = hasFinalElements or it.element.isFinalElement
                                }
                                contains
                            }
                            else -> true
                        }
                    }
                    // Keep letter headers with matching items and the final-elements header if any final element matched
                    .filter {
                        when (it) {
                            is Item.SectionHeader -> {
                                (it.name.length > 1 && hasFinalElements) || tempItems.contains(it.name)
                            }
                            else -> true
                        }
                    }
                result
            }
        )

        disposables.add(
            filteredItems
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The observeOn step already delivers on the main thread, so postValue only
                    // queues the value for observers.
                    itemsLiveData.postValue(it)
                }
        )

        // This refers to the subject field, not the debounced local, so isGroup changes at once
        // while the list follows 500 ms later.
        disposables.add(
            this.groupSource.subscribe { groupLiveData.postValue(it) }
        )
    }

    val items: LiveData<List<Item>>
        get() = itemsLiveData

    val isGroup: LiveData<Boolean>
        get() = groupLiveData

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposables stops the Rx chains so they no longer post into LiveData after
        // the ViewModel is gone.
        disposables.clear()
    }

    //#region Public Methods

    fun filter(query: String) {
        querySource.onNext(query)
    }

    fun toggleGroup() {
        // The subject is created with a default, so it always has a value and the flag simply
        // flips.
        if (groupSource.hasValue()) {
            val group = groupSource.value
            groupSource.onNext(!group!!)
        }
    }

    fun fetchDiscoveredElements() {
        invokerSource.onNext(Unit)
    }
    //#endregion

    //#region Private Methods
    private fun addMostUsageElements(result: MutableList<Item>) {
        // Asks for at most five element ids for this usage category. When none are recorded, the
        // base element ids are used instead.
        val mostUsageElements = usageCounter.getMostUsageElements(R.id.category_elements_usage, 5)
        val elementIds = if (mostUsageElements.isEmpty()) Constants.BASE_ELEMENTS_IDS
            .toList() else mostUsageElements
        result.add(0, Item.DividerItem(Color.parseColor("#80ffffff"), 12f))
        // Iterating in reverse while inserting at index 0 keeps the original order. For example,
        // ids [3, 7, 9] insert 9, then 7, then 3, giving [3, 7, 9, divider, ...]. Ids that the
        // repository cannot find are skipped.
        elementIds.reversed().mapNotNull {
            elementsRepository.findOneById(it)
        }.forEach {
            result.add(0, Item.SectionItem(it))
        }
    }

    //#endregion

}
