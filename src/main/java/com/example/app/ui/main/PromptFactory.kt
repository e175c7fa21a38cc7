/*
 * Builds the onboarding walkthrough as a sequence of six tap-target prompts, each pointing at one
 * view of the fragment with its own title and message. Every prompt starts from a shared builder,
 * so colours, fonts, dimmed background and touch capture stay the same. Only the target and texts
 * differ, plus the icon tint on the last prompt. Resources are resolved through the fragment, so
 * the factory must be used while the fragment is attached to a context.
 */
package com.example.app.ui.main

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.example.app.R
import com.example.app.utility.DimmedPromptBackground
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence

class PromptFactory(private val fragment: Fragment) {

    /**
     * Prompts are added in display order: menu, clear, possible elements, hints, slide-up panel,
     * then the info anchor, so reordering the addPrompt calls changes the tour order. Each call
     * builds a fresh builder, so settings never leak between prompts.
     */
    fun createGuide(): MaterialTapTargetSequence {
        return MaterialTapTargetSequence()
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.menu_icon)
                    .setPrimaryText(getString(R.string.prompt_menu_title))
                    .setSecondaryText(getString(R.string.prompt_menu_message))
                    .create()
            )
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.clear_icon)
                    .setPrimaryText(getString(R.string.prompt_clear_title))
                    .setSecondaryText(getString(R.string.prompt_clear_message))
                    .create()
            )
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.possible_elements_icon)
                    .setPrimaryText(getString(R.string.prompt_possible_elements_title))
                    .setSecondaryText(getString(R.string.prompt_possible_elements_message))
                    .create()
            )
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.hint_icon)
                    .setPrimaryText(getString(R.string.prompt_hints_title))
                    .setSecondaryText(getString(R.string.prompt_hints_message))
                    .create()
            )
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.arrow_up_icon)
                    .setPrimaryText(getString(R.string.prompt_slideable_panel_title))
                    .setSecondaryText(getString(R.string.prompt_slideable_panel_message))
                    .create()
            )
            .addPrompt(
                createBasePromptBuilder()
                    .setTarget(R.id.info_anchor)
                    .setIconDrawableColourFilter(Color.WHITE)
                    .setPrimaryText(getString(R.string.prompt_last_things_title))
                    .setSecondaryText(getString(R.string.prompt_last_things_message))
                    .create()
            )
    }

    /**
     * Shared styling for every prompt; touch capture is switched on both outside the prompt and on
     * the focal area.
     */
    private fun createBasePromptBuilder(): MaterialTapTargetPrompt.Builder {
        return MaterialTapTargetPrompt.Builder(fragment)
            .setFocalColour(getColor(R.color.grey_900))
            .setBackgroundColour(getColor(R.color.colorPrimary))
            .setPrimaryTextColour(getColor(R.color.black))
            .setSecondaryTextColour(getColor(R.color.black))
            .setPrimaryTextTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold))
            .setSecondaryTextTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium))
            .setPromptBackground(DimmedPromptBackground())
            .setCaptureTouchEventOutsidePrompt(true)
            .setCaptureTouchEventOnFocal(true)
    }

    private fun getColor(colorResourceId: Int) = ContextCompat.getColor(context, colorResourceId)

    private fun getString(stringResourceId: Int) = fragment.getString(stringResourceId)

    /**
     * Calls requireContext on each access, which throws IllegalStateException if the fragment is
     * not attached at that moment.
     */
    private val context: Context
        get() = fragment.requireContext()
}
