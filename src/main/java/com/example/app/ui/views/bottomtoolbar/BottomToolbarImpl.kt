/*
 * Implements the bottom toolbar over a data-bound layout, turning button clicks into Listener
 * callbacks and exposing visibility, fade, badge and arrow-pulse controls. The layout is inflated
 * once in the field initializer and becomes the root view in init, so every method works through
 * that same binding. setupBindings must be called before layout expressions can see the view
 * model, and showFirstGuide needs the root to sit inside a fragment.
 */
package com.example.app.ui.views.bottomtoolbar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.example.app.R
import com.example.app.databinding.LayoutBottomToolbarBinding
import com.example.app.ui.MainActivityViewModel
import com.example.app.ui.common.BaseObservableView
import com.example.app.ui.game.TutorialStarter
import com.example.app.utility.AlphaTransition

class BottomToolbarImpl(inflater: LayoutInflater, parent: ViewGroup?) : BaseObservableView<BottomToolbar.Listener>(), BottomToolbar {

    /**
     * Passing false keeps the inflated layout detached; parent only supplies layout parameters
     * during inflation.
     */
    private val bindings: LayoutBottomToolbarBinding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_toolbar, parent, false)
    private var upgradeBadgeAnimator: Animator? = null
    private var newBadgeAnimator: Animator? = null
    private var arrowAnimator: Animator? = null

    init {
        setRootView(bindings.root)
        // The ad-block button reports as onPossibleElementsButtonClicked to every registered
        // listener.
        bindings.adBlockButton.setOnClickListener {
            listeners.forEach { it.onPossibleElementsButtonClicked() }
        }
        bindings.hintButton.setOnClickListener {
            listeners.forEach { it.onHintButtonClicked() }
        }
    }

    override fun setupBindings(viewModel: MainActivityViewModel, lifecycleOwner: LifecycleOwner) {
        // Data binding evaluates the layout's expressions against this view model, and the
        // lifecycle owner lets LiveData-backed expressions refresh while it is active.
        bindings.activityViewModel = viewModel
        bindings.lifecycleOwner = lifecycleOwner
    }

    override fun hide() {
        // hide and show differ only in which of AlphaTransition's two arrays holds the root view.
        AlphaTransition(arrayOf<View>(bindings.root), arrayOf<View>()).start()
    }

    override fun show() {
        AlphaTransition(arrayOf<View>(), arrayOf<View>(bindings.root)).start()
    }

    override fun animateArrowUp(animate: Boolean) {
        if (animate) {
            // Keyframes 0, -64, 0, 0 lift the icon 64 px and bring it back, then hold it at rest
            // before each restart. A pulse already running is stopped first, so none is lost.
            arrowAnimator?.cancel()
            arrowAnimator =
                ObjectAnimator.ofFloat(bindings.arrowUpIcon, "translationY", 0f, -64f, 0f, 0f)
                    .apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                        interpolator = AccelerateInterpolator()
                        duration = 1000
                        start()
                    }
        } else {
            // end() jumps the animator to its last keyframe, so the icon stops at translationY 0
            // rather than partway through a lift.
            arrowAnimator?.end()
            arrowAnimator?.cancel()
        }
    }

    override var alpha: Float
        get() = bindings.root.alpha
        set(factor) {
            val root = bindings.root
            // Visibility follows the factor: 0.4 on an invisible root makes it VISIBLE before
            // applying alpha, exactly 0 makes it INVISIBLE while keeping its layout space, and a
            // negative factor changes only alpha.
            if (factor > 0f && root.visibility != View.VISIBLE) {
                root.visibility = View.VISIBLE
            } else if (factor == 0f && root.visibility == View.VISIBLE) {
                root.visibility = View.INVISIBLE
            }
            root.alpha = factor
        }

    override fun showSomethingNewBadge() {
        bindings.somethingNewBadge.visibility = View.VISIBLE
    }

    override fun hideSomethingNewBadge() {
        // GONE, unlike INVISIBLE, also frees the badge's layout space.
        bindings.somethingNewBadge.visibility = View.GONE
    }

    override fun showFirstGuide() {
        // findFragment searches up from the root view for its hosting Fragment and throws if none
        // is found, so this works only while the toolbar is inside a fragment's view.
        TutorialStarter(rootView.findFragment()).invoke()
    }
}
