/*
 * Declares the element catalog contract: a scrollable, observable container that callers fill with
 * Item lists, fade with setAlpha, and reset through its focus, query and selection methods. Its
 * Listener reports single and multiple element choices, final-element clicks, query edits,
 * layout-mode toggles and onTrySelectToMuch.
 */
package com.example.app.ui.views.elementscatalog

import com.example.app.data.models.Element
import com.example.app.ui.views.elementscatalog.elementlistview.Item
import com.soldalio.trebuchetview.common.IObservableView
import com.soldalio.trebuchetview.containers.ScrollableContainer
import org.mini2Dx.gdx.math.Vector2

interface ElementsCatalogView : IObservableView<ElementsCatalogView.Listener>, ScrollableContainer {

    fun setGroupActive(active: Boolean)

    fun requestFocus()

    fun clearFocus()

    fun clearSelections()

    fun clearQuery()

    fun bind(items: List<Item>)

    fun setAlpha(factor: Float)

    interface Listener {

        fun onElementChosen(element: Element, position: Vector2)

        fun onElementsChosen(selections: List<Int>)

        fun onFinalElementClicked(element: Element)

        fun onQueryChanged(query: String)

        fun onChangeLayoutModeButtonClicked()

        fun onTrySelectToMuch()
    }
}
