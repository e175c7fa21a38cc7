/*
 * Mutates a single Stack of items in place and republishes that same stack through one
 * MutableLiveData after every change. Items arrive singly, in a circle around a point, in a grid
 * inside a rectangle, or as offset copies. They leave by removal, clearing, or pruning to an area,
 * and saving and restoring go through the injected Saver.
 */
package com.example.app.ui.game

import android.app.Application
import android.util.TypedValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.app.data.common.Saver
import com.example.app.ui.views.workspace.impl.Item
import java.util.Stack
import org.mini2Dx.gdx.math.MathUtils
import org.mini2Dx.gdx.math.Rectangle
import org.mini2Dx.gdx.math.Vector2

/*
 * Этот класс хранит элементы, отображаемые на поле, а также управляет их изменениями.
 */
class WorkspaceViewModel(
    application: Application,
    private val saver: Saver<List<Item>>
) : AndroidViewModel(application) {

    // region FIELDS
    private val internalItems = Stack<Item>()
    /**
     * Holds the stack itself rather than a copy, so its content changes even before the next
     * assignment notifies anyone.
     */
    private val items = MutableLiveData<List<Item>>(internalItems)
    /**
     * This is 48 dp converted to pixels; at density 2.0 it is 96 px.
     */
    private var minCircleArrangementRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        application.resources.displayMetrics
    )
    private val maxCircleArrangementRadius = Float.MAX_VALUE
    /**
     * This is 32 dp converted to pixels, added to both axes of each duplicate.
     */
    private var duplicateOffset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        32f,
        application.resources.displayMetrics
    )
    // endregion FIELDS

    // region INPUT
    fun addItem(elementId: Int, position: Vector2) {
        addItem(elementId, position.x, position.y)
    }

    fun addItem(elementId: Int, centerX: Float, centerY: Float) {
        val item = Item(elementId)
        item.center.set(centerX, centerY)
        internalItems.add(item)
        items.value = internalItems
    }

    // Добавление множества предметов в круговом порядке относительно точки [x]-[y].
    fun addItemsInCircleArrangementAtPosition(elementIds: List<Int>, x: Float, y: Float) {
        val itemSize = 60f
        // The radius grows by a sixth of the minimum per id: with a 96 px minimum and 6 ids, it is
        // 96 + 6 * 96 / 6 = 192 px.
        val radius = MathUtils.clamp(
            minCircleArrangementRadius + elementIds.size * minCircleArrangementRadius / 6,
            minCircleArrangementRadius,
            maxCircleArrangementRadius
        )
        // The zip below pairs ids with these points and drops any id beyond the last point.
        val circlePoints = com.example.app.utility.MathUtils.arrangePointsOnCircle(radius, elementIds.size, itemSize / 2f)
        // Центрируем задаваемые точки размещения по [x]-[y].
        elementIds.zip(circlePoints).forEach { (elementId, point) ->
            val item = Item(elementId)
            item.center.set(point).add(x, y)
            // Исправляем, если точка вышла за границы экрана
            item.center.x = MathUtils.clamp(item.center.x, 0f, getApplication<Application>().resources.displayMetrics.widthPixels.toFloat())
            internalItems.add(item)
        }
        items.value = internalItems
    }

    fun addItemsInGridArrangement(elementIds: List<Int>, boundary: Rectangle) {
        val gridPivots = com.example.app.utility.MathUtils.arrangePointsOnGrid(elementIds.size, boundary)
        // As with the circle, zip drops any ids left without a grid pivot.
        elementIds.zip(gridPivots)
            .forEach { (elementId, pivot) ->
                val item = Item(elementId)
                item.center.set(pivot)
                internalItems.add(item)
            }
        items.value = internalItems
    }

    fun duplicate(item: Item) {
        val copy = item.cpy()
        // For example, a copy of an item centered at (100, 100) with a 64 px offset lands at (164,
        // 164).
        copy.center.add(duplicateOffset, duplicateOffset)
        internalItems.add(copy)
        items.value = internalItems
    }

    fun removeItem(item: Item) {
        internalItems.remove(item)
        items.value = internalItems
    }

    fun removeAllItems() {
        internalItems.clear()
        items.value = internalItems
    }

    fun bringToFront(item: Item) {
        // Removing and then pushing moves the item to the top of the stack; an item not present is
        // simply added on top.
        internalItems.remove(item)
        internalItems.push(item)
        items.value = internalItems
    }

    fun removeAllItemsOutsideAvailableArea(availableArea: Rectangle) {
        // Removal goes through the iterator so the stack can shrink during the loop; centers on
        // the rectangle's edge count as inside.
        val iterator = internalItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!availableArea.contains(item.center)) {
                iterator.remove()
            }
        }
        items.value = internalItems
    }

    fun saveInstanceState() {
        val currentItems = items.value ?: emptyList()
        saver.save(currentItems)
    }

    fun restoreInstanceState() {
        val savedItems = saver.restore()
        // Clearing first makes a restore replace the current items instead of appending to them.
        internalItems.clear()
        internalItems.addAll(savedItems)
        items.value = internalItems
    }
    // endregion INPUT

    // region OUTPUT
    fun getItems() = items as LiveData<List<Item>>
    // endregion OUTPUT
}
