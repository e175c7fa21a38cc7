/*
 * Suspends while collecting the hasAdvancedHints flow, storing each emitted value on the fragment
 * through AdvancedHintsCollector.
 */
package com.example.app.ui.game

internal suspend fun collectAdvancedHints(fragment: GameFragment) {
    fragment.featuresAvailability.hasAdvancedHints()
        .collect(AdvancedHintsCollector(fragment))
}
