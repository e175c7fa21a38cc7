/*
 * Narrows the inherited root view to a ViewGroup, so implementers can host children.
 */
package com.soldalio.trebuchetview.containers

import android.view.ViewGroup
import com.soldalio.trebuchetview.common.IView

interface IViewGroup : IView {

    override val rootView: ViewGroup

}
