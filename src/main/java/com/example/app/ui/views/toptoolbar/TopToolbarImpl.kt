/*
 * Inflates the top toolbar layout, forwards menu and clear button clicks to every listener, and
 * sets the discovered-elements counter text. Its root can be animated with an AlphaTransition
 * through show and hide, or scaled and faded together by one visibility factor.
 */
package com.example.app.ui.views.toptoolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutTopToolbarBinding
import com.example.app.ui.common.BaseObservableView
import com.example.app.utility.AlphaTransition

class TopToolbarImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableView<TopToolbarView.Listener>(),
    TopToolbarView {

    private val bindings =
        DataBindingUtil.inflate<LayoutTopToolbarBinding>(
            inflater,
            R.layout.layout_top_toolbar,
            parent,
            false
        )

    init {
        rootView = bindings.root

        bindings.menuButton.setOnClickListener {
            listeners.forEach {
                it.onMenuButtonClicked()
            }
        }

        bindings.clearButton.setOnClickListener {
            listeners.forEach {
                it.onClearButtonClicked()
            }
        }
    }

    override fun setDiscoveredCounterText(text: String) {
        bindings.discoveredElementsCounter.text = text
    }

    /**
     * A factor above zero makes the root visible and exactly zero makes it INVISIBLE, which keeps
     * its layout space; for example 0.5 shows it at half size and half opacity. A negative factor
     * leaves visibility unchanged but is still applied to scale and alpha.
     */
    override fun setVisibilityFactor(factor: Float) {
        bindings.root.let{
            if (factor > 0F && it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            } else if (factor == 0F && it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            }

            it.scaleX = factor
            it.scaleY = factor
            it.alpha = factor
        }
    }

    override fun show() {
        // show and hide differ only in which of the two AlphaTransition arrays holds the root.
        AlphaTransition(emptyArray(), arrayOf(bindings.root)).start()
    }

    override fun hide() {
        AlphaTransition(arrayOf(bindings.root), emptyArray()).start()
    }
}
