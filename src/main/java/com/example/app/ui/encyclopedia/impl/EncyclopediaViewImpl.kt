/*
 * Builds the encyclopedia screen, made of a toolbar with a back icon and an indexed fast-scroll
 * list backed by Adapter. The repositories passed to the constructor go straight to Adapter. The
 * view registers itself as the row listener, so row clicks arrive at onItemClick and are relayed
 * to this view's own listeners. showElements replaces the list content.
 */
package com.example.app.ui.encyclopedia.impl

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.encyclopedia.EncyclopediaItemView
import com.example.app.ui.encyclopedia.EncyclopediaView
import com.example.app.ui.encyclopedia.Item
import com.example.app.utility.extensions.getDrawable

import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView

internal class EncyclopediaViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    elementsRepository: ElementsRepository,
    reactionsRepository: ReactionsRepository,
    discoveredReactionRepository: DiscoveredReactionRepository
) : BaseObservableView<EncyclopediaView.Listener>(), EncyclopediaView, EncyclopediaItemView.Listener {

    private val toolbar: Toolbar
    private val recyclerView: IndexFastScrollRecyclerView

    /**
     * Created once in init and reused for every showElements call.
     */
    private var adapter: Adapter

    init {
        rootView = inflater.inflate(R.layout.dialog_fragment_encyclopedia, parent, false)

        toolbar = findViewById(R.id.toolbar)
        // The back arrow is tinted with the white color resource through the project's getDrawable
        // extension.
        toolbar.navigationIcon =
            rootView.context.getDrawable(R.drawable.ic_arrow_back_black_24dp, R.color.white)
        toolbar.setNavigationOnClickListener {
            // Tapping the navigation icon notifies every screen listener.
            listeners.forEach { it.onNavigationIconClicked() }
        }

        recyclerView = findViewById(R.id.recycler_view)
        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        // Fast-scroll index bar settings: the letter preview is shown, there is no margin and the
        // corners are square.
        recyclerView.setPreviewVisibility(true)
        recyclerView.setIndexbarMargin(0F)
        recyclerView.setIndexBarCornerRadius(0)
        // Passing this makes the screen the click listener for every row.
        adapter = Adapter(
            elementsRepository, reactionsRepository, discoveredReactionRepository, this
        )
        recyclerView.adapter = adapter
    }

    override fun setToolbarTitle(stringResourceId: Int) {
        toolbar.setTitle(stringResourceId)
    }

    override fun showElements(elementsIds: List<Item>) {
        adapter.setItems(elementsIds)
    }

    /**
     * Turns a row click into onItemClicked for every listener of the screen.
     */
    override fun onItemClick(elementId: Int) {
        listeners.forEach { it.onItemClicked(elementId) }
    }
}
