/*
 * Builds an alert dialog that shows a reaction's substrates and products as image-and-name tiles,
 * with a positive button that hands the reaction back. newInstance packs the request code and
 * reaction into the fragment arguments. onCreateDialog sets up the builder and calls bind for the
 * content view. bind reads the reaction, stores it in the reaction field, resolves element ids
 * through the repository and inflates one tile per unit of quantity. The button handler reads that
 * field, which bind has already set because it runs before the dialog is created.
 */
package com.example.app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.RequestManager
import com.example.app.R
import com.example.app.data.models.Element
import com.example.app.data.models.Reaction
import com.example.app.data.repos.ElementsRepository
import com.example.app.databinding.DialogFragmentHintBinding
import com.example.app.databinding.ElementLayoutBinding
import com.example.app.ui.base.dialog.AbstractDialogFragment
import com.example.app.ui.base.dialog.DialogFragmentCallback
import com.example.app.utility.ContextUtils
import org.koin.android.ext.android.inject

/**
 * A dialog fragment that shows the substrates and products of a reaction as a hint.
 */
class HintDialog : AbstractDialogFragment() {

    companion object {
        const val KEY_REACTION = "reaction"
        /**
         * The reaction travels as a Serializable argument, so Reaction must be serializable for
         * the bundle to hold it.
         */
        fun newInstance(requestCode: Int, reaction: Reaction) = HintDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_REQUEST_CODE, requestCode)
                putSerializable(KEY_REACTION, reaction)
            }
        }
    }

    private val elementsRepository: ElementsRepository by inject()
    private val glide: RequestManager by inject()

    /**
     * Assigned only inside bind, and reading it before bind has run throws.
     */
    private lateinit var reaction: Reaction

    private fun bind(inflater: LayoutInflater): DialogFragmentHintBinding {
        val binding = DataBindingUtil.inflate<DialogFragmentHintBinding>(
            inflater, R.layout.dialog_fragment_hint, null, true
        )

        // Turns the reaction into a pair of lists of quantity-to-element pairs, first substrates
        // and then products; the !! throws if an element id is missing from the repository.
        val reaction = (requireArguments().getSerializable(KEY_REACTION) as Reaction).also {
            this.reaction = it
        }.run {
            substrates.map {
                it.quantity to elementsRepository.findOneById(it.elementId)!!
            } to products.map {
                it.quantity to elementsRepository.findOneById(it.elementId)!!
            }
        }

        // Expands quantities into repeated elements, so [(2, H), (1, O)] becomes [H, H, O].
        val substrates = reaction.first.let { substratePairs ->
            mutableListOf<Element>().apply {
                substratePairs.forEach { (quantity, element) ->
                    repeat(quantity) { add(element) }
                }
            }
        }

        // Each substrate tile is attached to substratesContainer, followed by a plus icon unless
        // it is the last one, so [H, H, O] shows H + H + O: three tiles and two plus signs.
        substrates.forEachIndexed { index, substrateElement ->
            DataBindingUtil.inflate<ElementLayoutBinding>(inflater, R.layout.element_layout, binding.substratesContainer, true).apply {
                glide.load("file:///android_asset/graphics/${substrateElement.imagePath}")
                    .into(imageView)

                //set title
                textView.apply {
                    text = substrateElement.name
                }
            }

            //add plus sign
            if (index < substrates.lastIndex) {
                // The plus icon is a 24dp square converted to pixels and tinted white with a color
                // filter.
                val imageView = ImageView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ContextUtils.dipToPX(requireContext(), 24).toInt(),
                        ContextUtils.dipToPX(requireContext(), 24).toInt()
                    )
                    setColorFilter(Color.WHITE)
                }

                glide.load(R.drawable.ic_add_black_24dp).into(imageView)

                binding.substratesContainer.addView(imageView)
            }
        }

        // Products are expanded inline without plus signs, so (2, W) shows two W tiles side by
        // side.
        reaction.second.forEach { (quantity, productElement) ->
            repeat(quantity) {
                DataBindingUtil.inflate<ElementLayoutBinding>(inflater, R.layout.element_layout, binding.productsContainer, true).apply {
                    glide.load("file:///android_asset/graphics/${productElement.imagePath}")
                        .into(imageView)

                    //set title
                    textView.apply {
                        text = productElement.name
                    }
                }
            }
        }

        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.Dark_Dialog)

        alertDialogBuilder.setIcon(
            getDrawable(
                requireContext(),
                R.drawable.ic_lightbulb_on_black_24dp,
                R.color.colorPrimary
            )
        )

        alertDialogBuilder.setTitle(R.string.hint_dialog_title)
        alertDialogBuilder.setMessage(getString(R.string.hint_dialog_message))

        alertDialogBuilder.setPositiveButton(
            getString(R.string.hint_dialog_button_text),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    // Returns the stored reaction under KEY_REACTION with RESULT_OK before
                    // dismissing.
                    setData(bundleOf(KEY_REACTION to reaction))
                    setResultCode(DialogFragmentCallback.RESULT_OK)

                    dismiss()
                }
            })

        // bind runs here, before create, which is what sets the reaction field that the click
        // handler needs.
        alertDialogBuilder.setView(bind(LayoutInflater.from(requireContext())).root)

        return alertDialogBuilder.create().apply {
            // The window can be null, in which case the rounded dark background is skipped.
            window?.setBackgroundDrawable(getDrawable(requireContext(), R.drawable.rect_corners_8dp, "#121212"))
        }
    }

    /**
     * Loads a drawable resource and tints it with a color resource; the !! throws if the resource
     * cannot be loaded.
     */
    private fun getDrawable(context: Context, drawableResourceId: Int, colorResourceId: Int): Drawable {
        var drawable: Drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
        // mutate gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        drawable = drawable.mutate()
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResourceId))
        return drawable
    }

    /**
     * Same as the other overload but takes a color string, which Color.parseColor rejects with an
     * exception if it is malformed.
     */
    private fun getDrawable(context: Context, drawableResourceId: Int, colorString: String): Drawable {
        var drawable: Drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
        drawable = drawable.mutate()
        DrawableCompat.setTint(drawable, Color.parseColor(colorString))
        return drawable
    }
}
