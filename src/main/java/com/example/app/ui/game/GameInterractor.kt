package com.example.app.ui.game

/**
 * Single callback through which implementers handle a tap on the menu button.
 */
interface GameInterractor {

    // region INPUT
    fun onMenuButtonClicked()
    // endregion INPUT
}
