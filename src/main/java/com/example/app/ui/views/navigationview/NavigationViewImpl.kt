/*
 * Inflates the navigation drawer layout, fills it with the main menu and marks the shop entry with
 * an image action view. It also turns item selections into listener callbacks. For each recognised
 * item, all listeners first get that item's own callback and then onAnyButtonClicked; unknown ids
 * are left unhandled.
 */
package com.example.app.ui.views.navigationview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutNavigationViewBinding
import com.example.app.ui.common.BaseObservableView

class NavigationViewImpl(inflater: LayoutInflater, parent: ViewGroup) : BaseObservableView<NavigationView.Listener>(), NavigationView {

    /**
     * Passing false for attachToParent means the returned root is not added to parent here.
     */
    private val bindings = DataBindingUtil.inflate<LayoutNavigationViewBinding>(inflater, R.layout.layout_navigation_view, parent, false)

    init {
        rootView = bindings.root

        // The menu has to be inflated before findItem below, which would otherwise find no shop
        // item.
        bindings.navigationView.inflateMenu(R.menu.menu_main)

        val menu = bindings.navigationView.menu
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_new_box)
        // The badge image becomes the shop item's action view and is displayed alongside that
        // entry.
        menu.findItem(R.id.shop).actionView = imageView

        bindings.navigationView.setNavigationItemSelectedListener {
            // Every branch notifies all listeners of the specific action before the generic one,
            // so onAnyButtonClicked always comes second.
            when (it.itemId) {
                DEVELOPER_MENU_ITEM_ID -> {
                    listeners.forEach { it.onDeveloperActionClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.contact -> {
                    listeners.forEach { it.onContactButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.encyclopedia -> {
                    listeners.forEach { it.onEncyclopediaButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.guide -> {
                    listeners.forEach { it.onGuideButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.invite -> {
                    listeners.forEach { it.onInviteButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.other_apps -> {
                    listeners.forEach { it.onOtherAppsButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.rate -> {
                    listeners.forEach { it.onRateButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.settings -> {
                    listeners.forEach { it.onSettingsButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                R.id.shop -> {
                    listeners.forEach { it.onShopButtonClicked() }
                    listeners.forEach { it.onAnyButtonClicked() }
                }
                else -> {
                    // Returning false marks the selection as not handled, so the drawer does not
                    // show it as selected and no listener is called.
                    return@setNavigationItemSelectedListener false
                }
            }
            // Returning true tells the drawer the selection was handled and the item is shown as
            // selected.
            true
        }
    }

    companion object {
        // Id of the developer-only menu item, added outside the menu resource
        private const val DEVELOPER_MENU_ITEM_ID = 11111111
    }
}
