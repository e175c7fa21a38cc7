/*
 * Contract between the encyclopedia fragment and its view: the fragment sets the title and items,
 * and receives navigation and item clicks.
 */
package com.example.app.ui.encyclopedia

import androidx.annotation.StringRes
import com.example.app.ui.common.IObservableView

interface EncyclopediaView : IObservableView<EncyclopediaView.Listener> {
  fun setToolbarTitle(@StringRes stringResourceId: Int)
  fun showElements(elementsIds: List<Item>)

  interface Listener {
    fun onNavigationIconClicked()
    fun onItemClicked(elementId: Int)
  }
}
