/*
 * Contract for one encyclopedia row that binds an Item, takes a text color and reports clicks.
 */
package com.example.app.ui.encyclopedia

import androidx.annotation.ColorInt
import com.example.app.ui.common.IObservableView

interface EncyclopediaItemView : IObservableView<EncyclopediaItemView.Listener> {
  fun bindElement(item: Item)

  fun setTextColor(@ColorInt color: Int)

  interface Listener {
    fun onItemClick(elementId: Int)
  }
}
