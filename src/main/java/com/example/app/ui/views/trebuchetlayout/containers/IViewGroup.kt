/*
 * Narrows an IView's root view type to ViewGroup for wrappers that host child views.
 */
package com.example.app.ui.views.trebuchetlayout.containers

import android.view.ViewGroup
import com.example.app.ui.common.IView

interface IViewGroup : IView {
    /**
     * Must return a [ViewGroup]
     */
    override val rootView: ViewGroup
}
