/*
 * Builds the list shown in the possible-elements panel from the undiscovered available elements
 * plus optional header and info cards, and tracks whether anything new appeared since the last
 * build. refresh reads the repositories, inventory and user preferences and prepends cards at
 * index 0. It then compares the result with the previous list to flag new element items and
 * publishes it to items. The close actions persist a preference and call refresh so the card
 * disappears at once; isSomethingNew stays true until userSeenNewElements clears it.
 */
package com.example.app.ui.possiblelements

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.example.app.R
import com.example.app.data.repos.CheatedElementsRepository
import com.example.app.data.repos.UndiscoveredAvailableRepository
import com.example.app.data.repos.installedapplications.InstalledApplicationsRepository
import com.example.app.persistence.Inventory
import com.example.app.persistence.UserPreferences
import com.example.app.ui.base.BaseAndroidViewModel
import com.example.app.ui.views.possibleelementslistview.Item

class PossibleElementsViewModel(
    application: Application,
    private val undiscoveredAvailableRepository: UndiscoveredAvailableRepository,
    private val cheatedElementsRepository: CheatedElementsRepository,
    private val inventory: Inventory,
    private val userPreferences: UserPreferences,
    private val installedApplicationsRepository: InstalledApplicationsRepository,
) : BaseAndroidViewModel(application) {

    private val userDiscoveredPanelWithPossibleElements = MutableLiveData(false)
    private val _items: MutableLiveData<List<Item>> = MutableLiveData()
    private val _isSomethingNew = MutableLiveData(false)
    private val preferences = PreferenceManager.getDefaultSharedPreferences(application)

    init {
        userDiscoveredPanelWithPossibleElements.value = preferences.getBoolean(
            context.getString(R.string.key_user_discovered_panel_with_possible_elements),
            false
        )
    }

    val items: LiveData<List<Item>> = _items
    val isSomethingNew: LiveData<Boolean> = _isSomethingNew

    /**
     * Must run on the main thread, since it assigns LiveData.value directly.
     */
    fun refresh() {
        Log.d("echo", "update")
        // Read once, so every element item gets the same research flag.
        val hasResearch = inventory.contains(R.id.item_research)
        val possibleElements: MutableList<Item> =
            undiscoveredAvailableRepository.getAllUndiscoveredAvailableElements()
                .map { element ->
                    val item = Item.ElementItem(element)
                    item.hasResearch = hasResearch
                    item
                }.toMutableList()
        // Each card is inserted at index 0, so later insertions end up above earlier ones: with
        // all cards shown the final order is explore info, color-by-number, crazy wheel info,
        // crazy wheel header, then the elements.
        possibleElements.add(
            0,
            Item.CrazyWheelHeader(
                inventory.contains(R.id.item_crazy_wheel_ticket),
            )
        )
        run {
            if (!userPreferences.crazyWheelInfoClosed) {
                possibleElements.add(
                    0,
                    Item.InfoItem(
                        id = R.id.crazy_wheel_info,
                        title = context.getString(R.string.crazy_wheel_info_title),
                        message = context.getString(R.string.crazy_wheel_info_message)
                    )
                )
            }
        }
        run {
            // The color-by-number card is hidden either when it was closed or once its install
            // reward has been claimed.
            if (!userPreferences.colorByNumberHeaderClosed && !userPreferences.rewardForInstallingColorByNumberClaimed) {
                possibleElements.add(
                    0,
                    Item.ColorByNumberItem(
                        isInstalled = installedApplicationsRepository.isColorByNumberInstalled(),
                    )
                )
            }
        }
        run {
            if (!userPreferences.exploreInfoSectionClosed) {
                possibleElements.add(
                    0,
                    Item.InfoItem(
                        id = R.id.research_section_info,
                        title = context.getString(R.string.explore_info_title),
                        message = context.getString(R.string.explore_info_message)
                    )
                )
            }
        }
        // Determine which elements are new in comparison to the current list of elements
        val currentPossibleElements = _items.value ?: emptyList()
        val newPossibleElements = possibleElements.toMutableList()
        // On the very first refresh the current list is empty, so every item counts as new and
        // isSomethingNew becomes true, but element items are not marked isNew because _items.value
        // is still null.
        if (currentPossibleElements != newPossibleElements) {
            // List minus list drops every item equal to one in the current list, so only items
            // absent before remain; for example current [A, B] and new [A, B, C] give [C].
            val newElements = newPossibleElements - currentPossibleElements
            _isSomethingNew.value = newElements.isNotEmpty()
            newElements.forEach { possibleElement ->
                if (newPossibleElements.contains(possibleElement)) {
                    if (possibleElement is Item.ElementItem && _items.value != null) {
                        possibleElement.isNew = true
                    }
                } else {
                    if (possibleElement is Item.ElementItem) {
                        possibleElement.isNew = false
                    }
                }
            }
        } else {
            // Nothing changed: the fresh items keep the "new" flags of the equal items they replace.
            newPossibleElements.zip(currentPossibleElements).forEach { (newItem, currentItem) ->
                if (newItem is Item.ElementItem && currentItem is Item.ElementItem) newItem.isNew = currentItem.isNew
            }
        }
        // Then save new value of possible elements
        _items.value = newPossibleElements
    }

    /**
     * Clears only the badge flag; isNew on element items is left untouched.
     */
    fun userSeenNewElements() {
        _isSomethingNew.value = false
    }

    /**
     * Saves the choice and rebuilds the list so the closed card is removed immediately.
     */
    fun saveThatUserCloseExploreInfoSection() {
        userPreferences.exploreInfoSectionClosed = true
        refresh()
    }

    fun saveThatUserCloseCrazyWheelInfo() {
        userPreferences.crazyWheelInfoClosed = true
        refresh()
    }

    fun saveThatUserCloseColorByNumberHeader() {
        userPreferences.colorByNumberHeaderClosed = true
        refresh()
    }

    /**
     * Records the element in the cheated repository and saves it; the list itself is not refreshed
     * here.
     */
    fun markThisElementAsOwned(elementId: Int) {
        cheatedElementsRepository.add(elementId)
        cheatedElementsRepository.save()
    }

    companion object {
        private const val TAG = "PossibleElementsVM"

        var debug = false
    }
}
