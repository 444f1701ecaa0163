/*
 * Adds empty space as tall as the bottom safe-drawing insets, such as the navigation bar or
 * keyboard, and no space when there are none.
 */
package app.adaptive

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets

/**
 * Spacer sized by the current window insets.
 */
@Composable
fun ScaffoldBackground(modifier: Modifier = Modifier) {
    Spacer(modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
}
