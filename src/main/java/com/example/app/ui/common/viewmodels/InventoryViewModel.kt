/*
 * Exposes the research and ticket counts held by an Inventory as LiveData, along with flags that
 * are true when each count is above zero. The add, consume and clear methods change the inventory
 * inside a viewModelScope coroutine, save it, and then call notifyDataSetChanged. That method
 * re-reads both counts and pushes only the values that changed. The init block runs one refresh,
 * so observers receive starting values before any change is made.
 */
package com.example.app.ui.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app.R
import com.example.app.persistence.Inventory
import kotlinx.coroutines.launch

class InventoryViewModel constructor(private val inventory: Inventory) : ViewModel() {

    private val liveAmountOfResearch = MutableLiveData<Int>()
    private val liveAmountOfTickets = MutableLiveData<Int>()
    private val liveHasResearch = MutableLiveData<Boolean>()
    private val liveHasTicket = MutableLiveData<Boolean>()

    val amountOfResearch: LiveData<Int>
        get() = liveAmountOfResearch
    val amountOfTickets: LiveData<Int>
        get() = liveAmountOfTickets

    /**
     * Each of these returns the same LiveData instance on every call, so observers registered
     * through separate calls share one source.
     */
    fun hasResearch(): LiveData<Boolean> = liveHasResearch
    fun hasTicket(): LiveData<Boolean> = liveHasTicket

    init {
        notifyDataSetChanged()
    }

    /**
     * Puts the item once per unit, then saves and refreshes once. For example, add(item, 3) calls
     * put three times and save once. An amount of zero or less skips the loop, but the save and
     * refresh still run.
     */
    fun add(item: Int, amount: Int = 1) {
        viewModelScope.launch {
            repeat(amount) {
                inventory.put(item)
            }
            inventory.save()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes a single unit per call, then saves and refreshes.
     */
    fun consume(item: Int) {
        viewModelScope.launch {
            inventory.consume(item)
            inventory.save()
            notifyDataSetChanged()
        }
    }

    fun clear(item: Int) {
        viewModelScope.launch {
            // The capacity is read once before the loop starts. If the capacity is 4, consume runs
            // exactly four times, however the count changes during the loop.
            repeat(inventory.getCapacity(item)) {
                inventory.consume(item)
            }
            inventory.save()
            notifyDataSetChanged()
        }
    }

    fun notifyDataSetChanged() {
        // Runs on the main dispatcher and sets the values directly, so each comparison below sees
        // the value that the previous refresh set.
        viewModelScope.launch {
            val researchCount = inventory.getCapacity(R.id.item_research)
            // Sets only when the count differs. The has-flag is rechecked only then, and is set
            // only when it flips.
            if (liveAmountOfResearch.value == null || liveAmountOfResearch.value!! != researchCount) {
                liveAmountOfResearch.value = researchCount

                (researchCount > 0).let { hasResearch ->
                    if (liveHasResearch.value != hasResearch) liveHasResearch.value = hasResearch
                }
            }

            // Tickets follow the same change-only rule as research above.
            val ticketCount = inventory.getCapacity(R.id.item_crazy_wheel_ticket)
            if (liveAmountOfTickets.value == null || liveAmountOfTickets.value!! != ticketCount) {
                liveAmountOfTickets.value = ticketCount

                (ticketCount > 0).let { hasTicket ->
                    if (liveHasTicket.value != hasTicket) liveHasTicket.value = hasTicket
                }
            }
        }
    }
}
