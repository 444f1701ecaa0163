package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [size] undone from the user's font scale, for icons drawn from fonts that must keep their size. */
@Composable
fun nonScaledSp(size: TextUnit): TextUnit = (size.value / LocalDensity.current.fontScale).sp
