package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A size in dp given as sp that ignores the user's font scale, e.g. 20 at fontScale 1.5 gives
 * 13.33.sp, which draws 20dp tall (as app.raltaren.pixelsToDp for TextUnit).
 */
@Composable
fun Int.pixelsToDp(): TextUnit = (this / LocalDensity.current.fontScale).sp
