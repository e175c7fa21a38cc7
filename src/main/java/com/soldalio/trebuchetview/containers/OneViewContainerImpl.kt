/*
 * Inflates a container layout and shows one child IView inside it, where setView records the child
 * and swaps its root into the container.
 */
package com.soldalio.trebuchetview.containers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.soldalio.trebuchetview.common.BaseView
import com.soldalio.trebuchetview.common.IView
import com.soldalio.trebuchetview.widget.R
import com.soldalio.trebuchetview.widget.databinding.LayoutContainerBinding

class OneViewContainerImpl(inflater: LayoutInflater, parent: ViewGroup?)
  : BaseView(), OneViewContainer {

  private var child: IView? = null

  /**
   * attachToRoot is false, so parent only supplies layout params and the root is not added to it
   * here.
   */
  private val bindings: LayoutContainerBinding = DataBindingUtil.inflate<LayoutContainerBinding>(
      inflater,
      R.layout.layout_container,
      parent,
      false
  )

  init {
    setRootView(bindings.root)
  }

  override val view: IView?
    get() = this.child

  override fun setView(view: IView) {
    this.child = view

    // Replace whatever child is currently shown with the new one.
    bindings.container.removeAllViews()
    // The child's root view must not already have a parent, or addView throws.
    bindings.container.addView(view.rootView)
  }

}
