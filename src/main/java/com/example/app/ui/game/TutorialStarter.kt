/*
 * When invoked, builds a guide through PromptFactory for the fragment, registers a listener that
 * logs tutorial_complete when the sequence finishes, shows it, then saves the frequency caps
 * manager.
 */
package com.example.app.ui.game

import com.example.app.ui.main.PromptFactory

internal class TutorialStarter(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() = showTutorial()

    private fun showTutorial() {
        val sequence = PromptFactory(fragment).createGuide()
        sequence.setSequenceCompleteListener {
            fragment.analyticsCenter.logEvent("tutorial_complete")
        }
        sequence.show()
        fragment.frequencyCapsManager.save()
    }
}
