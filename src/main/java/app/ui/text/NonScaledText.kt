package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This sp size divided by the user's font scale, so the text keeps the same size whatever font
 * size the system is set to (badges, icon glyphs and other fixed-size text).
 */
@Composable
fun TextUnit.nonScaled(): TextUnit = (value / LocalDensity.current.fontScale).sp
