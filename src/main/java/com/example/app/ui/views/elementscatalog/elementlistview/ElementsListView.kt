/*
 * The contract for a scrollable list of element rows that can enter a multi-selection mode. bind
 * supplies the rows, and getSelections and clearSelections manage the checked set. The listener
 * hears taps, taps on final elements, the start and end of selection, and rejected selections.
 */
package com.example.app.ui.views.elementscatalog.elementlistview

import com.example.app.data.models.Element
import com.soldalio.trebuchetview.common.IObservableView
import com.soldalio.trebuchetview.containers.ScrollableContainer
import org.mini2Dx.gdx.math.Vector2

interface ElementsListView: IObservableView<ElementsListView.Listener>, ScrollableContainer {

    val isInSelectionMode: Boolean

    fun bind(items: List<Item>)

    fun clearSelections()

    fun getSelections(): List<Int>

    interface Listener {

        fun onElementSelected(element: Element, position: Vector2)

        fun onFinalElementClicked(element: Element)

        fun onSelectionBegin()

        fun onSelectionEnd()

        fun onTrySelectToMuch()

    }
}
