/*
 * Declares the user settings as read-write properties, so callers can change them without knowing
 * how they are stored.
 */
package com.example.app.ui.settings

import androidx.annotation.StringRes
import com.example.app.R

interface Settings {
    /**
     * Each arrangement carries the string resource used as its display label.
     */
    enum class ArrangeType(@StringRes val stringResourceId: Int) {
        CIRCLE(R.string.arrange_type_circle),
        GRID(R.string.arrange_type_grid)
    }

    var onlyNewRecipes: Boolean
    var vibrationEnabled: Boolean
    var showConfirmationDialogWhenWantClearWorkspace: Boolean
    var highlightTouchArea: Boolean
    var touchAreaFactor: Float
    var highlightZonesDuringDragging: Boolean
    var hideUiDuringDragging: Boolean
    var blockShowLikeAndRatingDialog: Boolean
    var arrangeType: ArrangeType
    var flashingArrow: Boolean
}
