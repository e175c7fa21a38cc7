/*
 * Shows a dialog describing one element: its name as the title, an icon loaded from the app's
 * assets, and a body listing every discovered reaction that involves the element. The element id
 * travels from newInstance through the fragment arguments and is read in onCreate, before
 * onCreateDialog builds the dialog. The repositories are injected lazily and queried each time the
 * title or body text is built. The icon loads in the background and reaches the dialog only after
 * it has been returned; the stored request target is cleared in onDestroyView. getText and
 * alignInColumn build a spanned variant of the same reaction list in which the "=" signs are lined
 * up.
 */
package com.example.app.ui.dialogs

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.databinding.DialogFragmentElementInfoBinding
import com.example.app.ui.base.dialog.AbstractDialogFragment
import com.example.app.utility.extensions.getDrawable
import java.io.IOException
import org.koin.android.ext.android.inject

class ElementInfoDialog : AbstractDialogFragment() {

    private val elementsRepository: ElementsRepository by inject()
    private val discoveredReactionRepository: DiscoveredReactionRepository by inject()
    private val reactionsRepository: ReactionsRepository by inject()
    private val glide: RequestManager by inject()

    /**
     * Stays -1 until onCreate runs; Bundle.getInt yields 0 if the argument is absent.
     */
    private var elementId = -1
    private var iconTarget: Target<Drawable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment calls onCreate before onCreateDialog, so getTitle, getHtml and
        // loadIconInto see the real id.
        elementId = requireArguments().getInt(KEY_ELEMENT_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.Dark_Dialog).apply {
            setTitle(getTitle())
        }

        val binding = DataBindingUtil.inflate<DialogFragmentElementInfoBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_fragment_element_info, null, false).apply {
            // Html.fromHtml turns the <b>, <font> and <br> tags produced by getHtml into styled
            // text.
            text = Html.fromHtml(getHtml())
        }
        dialogBuilder.setView(binding.root)

        val dialog = dialogBuilder.create()

        // The background is set after create() because the dialog's window exists only once the
        // dialog has been created.
        val drawable = requireContext().getDrawable(R.drawable.rect_corners_8dp, "#121212")
        dialog.window?.setBackgroundDrawable(drawable)

        // The dialog is returned at once, and the icon appears later when the load finishes.
        loadIconInto(dialog)

        return dialog
    }

    private fun loadIconInto(into: AlertDialog) {
        // The asset path is built from the element's imagePath under the graphics folder.
        val elementDetails = elementsRepository.findOneById(elementId)

        // submit() loads without a view; the icon reaches the dialog only through the listener.
        // The target is kept so that onDestroyView can clear it.
        iconTarget = glide.load("file:///android_asset/graphics/${elementDetails?.imagePath}")
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling, and
                    // the dialog stays without an icon.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the listener has consumed the drawable, so the
                    // submit() target does not handle it.
                    into.setIcon(resource)
                    return true
                }
            }).submit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a load that is still pending and releases the drawable held by the target.
        glide.clear(iconTarget)
    }

    private fun getTitle(): String? {
        // Yields a null title when no element has this id.
        return elementsRepository.findOneById(elementId)?.name
    }

    private fun getHtml(): String {
        // The primary color is turned into a six-digit RGB hex string for the HTML font tag.
        val colorString = Integer.toHexString(ContextCompat.getColor(requireContext(), R.color.colorPrimary)).toRGB()

        val elementDetails = elementsRepository.findOneById(elementId)
        // The !! throws if the id does not match any element.
        val infixName = elementDetails!!.name
        val discoveredReactionsIds = discoveredReactionRepository.getDiscoveredReactionsIds()
        val allReactionsInWhichThisElementIsInvolved = reactionsRepository.findAllReactionsInWhichThisElementIsInvolved(elementId, discoveredReactionsIds)

        // With no discovered reactions, the body is only the element_info_dialog_part_1 string.
        val text = if(allReactionsInWhichThisElementIsInvolved.isEmpty()) {
            requireContext().getString(R.string.element_info_dialog_part_1)
        } else {
            val reactions = allReactionsInWhichThisElementIsInvolved.map { reaction ->
                // The requested element is moved to the front and highlighted
                val left = reaction.substrates
                    .map { dataSubstanceRelation ->
                        val substanceIds = List(dataSubstanceRelation.quantity) { dataSubstanceRelation.elementId }
                        substanceIds
                    }.flatten()
                    .map { elementsRepository.findOneById(it)!! }
                    .sortedBy { !it.name.equals(infixName,true) }
                    .joinToString(" + ") {
                        // Only entries equal to the element fetched above get the bold colored
                        // markup.
                        if (it == elementDetails) {
                            "<b><font color=#$colorString>${it.name}</font></b>"
                        } else {
                            it.name
                        }
                    }
                // Products go through the same expansion, ordering and highlighting as the
                // substrates.
                val right = reaction.products
                    .map { dataSubstanceRelation ->
                        val substanceIds = List(dataSubstanceRelation.quantity) { dataSubstanceRelation.elementId }
                        substanceIds
                    }.flatten()
                    .map { elementsRepository.findOneById(it)!! }
                    .sortedBy { !it.name.equals(infixName,true) }
                    .joinToString(" + ") {
                        if (it == elementDetails) {
                            "<b><font color='#$colorString'>${it.name}</font></b>"
                        } else {
                            it.name
                        }
                    }
                "$left = $right"
            }
                .distinct()
                .sorted()
            // A base element gets an introduction built from element_info_dialog_part_2 and its
            // name, then a blank line before the reactions.
            if (elementDetails.isBaseElement) {
                val infixBaseElementName = elementDetails.name
                val firstPart = requireContext().getString(R.string.element_info_dialog_part_2,infixBaseElementName)
                val secondPart = reactions.joinToString("<br>")
                "$firstPart<br><br>$secondPart"
            } else {
                reactions.joinToString("<br>")
            }
        }

        return text
    }

    // Drops the leading alpha byte of an ARGB hex string
    private fun String.toRGB(): String {
        // Example: "ff3366cc" copies indices 2..7 into the array, giving "3366cc".
        val cs = CharArray(6)
        for (i in 0 until this.length - 2) {
            cs[i] = this[i + 2]
        }
        return String(cs)
    }

    private fun CharArray.swap(indexA: Int, indexB: Int) {
        val temp = this[indexA]
        this[indexA] = this[indexB]
        this[indexB] = temp
    }

    @Throws(IOException::class)
    private fun getText(): CharSequence {
        // Makes the same reaction strings as getHtml, but without markup, and then passes them to
        // alignInColumn for span-based coloring.
        val elementDetails = elementsRepository.findOneById(elementId)
        val infixName = elementDetails!!.name
        val discoveredReactionsIds = discoveredReactionRepository.getDiscoveredReactionsIds()
        val allReactionsInWhichThisElementIsInvolved = reactionsRepository.findAllReactionsInWhichThisElementIsInvolved(elementId, discoveredReactionsIds)
        if(allReactionsInWhichThisElementIsInvolved.isEmpty()) {
            return requireContext().getString(R.string.element_info_dialog_part_1)
        }

        val allReactionsInWhichThisElementIsInvolvedAsString = allReactionsInWhichThisElementIsInvolved.map { reaction ->
            val left = reaction.substrates
                .map { dataSubstanceRelation ->
                    val substanceIds = List(dataSubstanceRelation.quantity) { dataSubstanceRelation.elementId }
                    substanceIds
                }.flatten()
                .map { elementsRepository.findOneById(it)?.name }
                .sortedBy { !it.equals(infixName,true) }
                .joinToString(" + ")
            val right = reaction.products
                .map { dataSubstanceRelation ->
                    val substanceIds = List(dataSubstanceRelation.quantity) { dataSubstanceRelation.elementId }
                    substanceIds
                }.flatten()
                .map { elementsRepository.findOneById(it)?.name }
                .sortedBy { !it.equals(infixName,true) }
                .joinToString(" + ")
            "$left = $right"
        }
            .distinct()

        val infixColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // If the element cannot be found, an empty string is passed as the text to highlight.
        val allReactionsInWhichThisElementIsInvolvedAsStringAlignedInColumn = alignInColumn(allReactionsInWhichThisElementIsInvolvedAsString, elementsRepository.findOneById(elementId)?.name ?: "", infixColor)

        if(elementDetails.isBaseElement) {
            val infixBaseElementName = elementDetails.name
            val part1Length = infixBaseElementName.length
            // The color span covers the first name-length characters of the formatted string,
            // followed by two newlines.
            val part1 = SpannableStringBuilder(requireContext().getString(R.string.element_info_dialog_part_2,infixBaseElementName) + "\n\n").apply {
                setSpan(ForegroundColorSpan(infixColor), 0, part1Length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val part2 = allReactionsInWhichThisElementIsInvolvedAsStringAlignedInColumn
            // appendLine returns an Appendable, hence the cast back to the builder.
            return part1.append(part2).appendLine() as SpannableStringBuilder
        }

        return allReactionsInWhichThisElementIsInvolvedAsStringAlignedInColumn
    }

    // Pads the left sides so that every "=" lines up, then highlights the given text
    @Throws(IOException::class)
    private fun alignInColumn(list: List<String>, highlightText: String, highlightColor: Int): SpannableStringBuilder {
        // Each line is split at "="; part 0 becomes the left side and part 1 the right side, both
        // trimmed.
        val splittedLeftRightSides = list.map { s ->
            s.split("=").let {
                Pair(it[0].trim(),it[1].trim())
            }
        }
        val splittedLeftRightSidesZipped = splittedLeftRightSides.unzip()
        val leftSide = splittedLeftRightSidesZipped.first
        val rightSide = splittedLeftRightSidesZipped.second
        // Width of the longest left side, or 0 for an empty list.
        val leftSideMaxLength = leftSide.maxByOrNull { it.length }?.length ?: 0
        // Example: left sides "A + B" (5) and "C" (1) become "A + B" and "C" plus four spaces, so
        // the "=" signs line up when the font is monospaced.
        val leftSideExtendedSided = leftSide.map { "$it${getSpaces(leftSideMaxLength - it.length)}" }
        val leftRightZipped = leftSideExtendedSided.zip(rightSide)
        val leftRightMappedAndZipped = leftRightZipped.map { "${it.first} = ${it.second}" }
        val leftRightMappedAndZippedSpanned = leftRightMappedAndZipped.map {
            SpannableStringBuilder(it).apply {
                // The \b after the text means "Fire" is colored in "Fire + Air" but not inside
                // "Firefly".
                val regex = Regex("$highlightText\\b")
                regex.findAll(it).forEach { matchResult ->
                    val range = matchResult.range
                    // The span's end is range.first plus the match length, so it ends just after
                    // the match.
                    setSpan(ForegroundColorSpan(highlightColor), range.first, range.first + matchResult.value.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        val leftRightMappedAndZippedSpannedJoined = leftRightMappedAndZippedSpanned.fold(SpannableStringBuilder(""))
        {
            // Every line, the last one included, is followed by a newline.
            acc,next -> acc.append(next).apply { appendLine() }
        }

        return leftRightMappedAndZippedSpannedJoined
    }

    /**
     * An amount of zero or less leaves the loop unrun and returns an empty string.
     */
    private fun getSpaces(amount: Int): String {
        with(StringBuilder()) {
            for (i in 0 until amount) {
                append(" ")
            }
            return toString()
        }
    }

    private fun fillWithSpacesOnEnd(text: String, length: Int): String {
        // Text already as long as length, or longer, is returned unchanged.
        return if (text.length < length) text + getSpaces(length - text.length) else text
    }

    companion object {
        const val KEY_ELEMENT_ID = "element_id"

        /**
         * The request code is stored under KEY_REQUEST_CODE next to the element id, and onCreate
         * later reads the id back.
         */
        fun newInstance(requestCode: Int, elementId: Int): ElementInfoDialog {
            return ElementInfoDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_REQUEST_CODE, requestCode)
                    putInt(KEY_ELEMENT_ID, elementId)
                }
            }
        }
    }
}
