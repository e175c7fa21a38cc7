/*
 * Copies each Boolean emitted by the collected flow into the fragment's hasUnlockedAdvancedHints
 * field.
 */
package com.example.app.ui.game

import kotlinx.coroutines.flow.FlowCollector

internal class AdvancedHintsCollector(
    private val fragment: GameFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.hasUnlockedAdvancedHints = value
    }
}
