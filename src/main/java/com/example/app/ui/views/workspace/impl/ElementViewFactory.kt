/*
 * Inflates an unattached element layout and fills its name and image from the element found by the
 * item's id. It then measures the layout to size the padding; callers attach the returned root
 * themselves.
 */
package com.example.app.ui.views.workspace.impl

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.RequestManager
import com.example.app.R
import com.example.app.data.repos.ElementsRepository
import com.example.app.databinding.ElementLayoutBinding
import com.example.app.ui.settings.Settings
import com.example.app.utility.extensions.loadFromAssets

/**
 * Builds the view of one workspace element: its image and name, tagged with its Item. The view's
 * bounds are its touch area, grown by the touch area factor and tinted when highlighted.
 */
class ElementViewFactory(
    private val requestManager: RequestManager,
    private val context: Context,
    private val elementsRepository: ElementsRepository,
    private val settings: Settings
) {

    fun create(item: Item, parent: ViewGroup): ElementLayoutBinding {
        val binding = DataBindingUtil.inflate<ElementLayoutBinding>(
            LayoutInflater.from(context), R.layout.element_layout, parent, false
        )
        // May return null, in which case the text view is left empty.
        val element = elementsRepository.findOneById(item.elementId)
        binding.textView.text = element?.name
        binding.textView.setTextColor(Color.BLACK)
        requestManager.loadFromAssets("graphics/${element?.imagePath}").into(binding.imageView)

        val root = binding.root
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Half the growth goes to each side: factor 1.5 on a 100 px wide view gives extra 0.25, so
        // 25 px per side and 150 px in all; factor 1 adds nothing.
        val extra = (settings.touchAreaFactor - 1f) / 2f
        val horizontal = (root.measuredWidth * extra).toInt()
        val vertical = (root.measuredHeight * extra).toInt()
        root.setPadding(
            root.paddingLeft + horizontal, root.paddingTop + vertical,
            root.paddingRight + horizontal, root.paddingBottom + vertical
        )
        if (settings.highlightTouchArea) {
            // White at alpha 64 of 255, a faint tint that shows the enlarged area over the
            // element.
            root.setBackgroundColor(Color.argb(64, 255, 255, 255))
        }
        // Lets code holding only the view, as onDoubleTapOnElement listeners do, find its item.
        root.tag = item
        return binding
    }
}
