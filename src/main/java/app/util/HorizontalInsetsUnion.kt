package app.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

/**
 * The given insets with at least [horizontal] on the left and right sides: every side takes the
 * larger of the insets' value and the fixed one (0 for top and bottom).
 */
fun unionWithHorizontalInsets(insets: PaddingValues, horizontal: Dp): PaddingValues =
    object : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
            max(insets.calculateLeftPadding(layoutDirection), horizontal)

        override fun calculateTopPadding(): Dp = insets.calculateTopPadding()

        override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
            max(insets.calculateRightPadding(layoutDirection), horizontal)

        override fun calculateBottomPadding(): Dp = insets.calculateBottomPadding()

        override fun toString(): String = "($insets ∪ horizontal $horizontal)"
    }
