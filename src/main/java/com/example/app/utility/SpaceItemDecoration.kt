/*
 * Gives each RecyclerView item a 2 dp margin on every side, so neighbours sit 4 dp apart.
 */
package com.example.app.utility

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates: at density 2.625, 5.25 becomes 5 px.
     */
    private val space = ContextUtils.dipToPX(context, 2).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
