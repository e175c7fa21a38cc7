/*
 * Builds the encyclopedia list off the main thread. fetch pairs each sorted element id with its
 * discovered state, then publishes the result through items.
 */
package com.example.app.ui.encyclopedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EncyclopediaViewModel(
    private val elementsRepository: ElementsRepository,
    private val discoveredElementRepository: DiscoveredElementRepository
) : BaseViewModel() {
  private val _items = MutableLiveData<List<Item>>()

  val items: LiveData<List<Item>> get() = _items

  fun fetch() {
    viewModelScope.launch {
      val elements = internalFetch()

      // This runs after withContext returns, back on viewModelScope's main dispatcher, so setting
      // value directly is allowed.
      _items.value = elements
    }
  }

  private suspend fun internalFetch(): List<Item> {
    return withContext(Dispatchers.Default) {
      val elements = elementsRepository.findAllSortedElementsIds()
      val discoveredElementsIds = discoveredElementRepository.getDiscoveredElementsIds()

      // The element order is kept. For example, ids [1,2,3] with 2 discovered give
      // [(1,false),(2,true),(3,false)].
      elements.map { Item(it, discoveredElementsIds.contains(it)) }
    }
  }
}
