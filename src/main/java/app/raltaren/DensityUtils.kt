/*
 * Compose sizing helpers: one raises the smaller nonzero size state to the larger, and the other
 * divides a text size by the font scale.
 */
package app.raltaren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal fun syncSizes(width: MutableIntState, height: MutableIntState) {
    val currentWidth = width.intValue
    val currentHeight = height.intValue
    // A zero side is never enlarged: 0 by 50 stays unchanged, while 30 by 50 becomes 50 by 50.
    if (currentWidth != 0 && currentWidth < currentHeight) {
        width.intValue = currentHeight
    }
    if (currentHeight != 0 && currentHeight < currentWidth) {
        height.intValue = currentWidth
    }
}

@Composable
internal fun pixelsToDp(pixels: TextUnit): TextUnit = pixels
    .value
    .let { it / LocalDensity.current.fontScale }
    .sp
