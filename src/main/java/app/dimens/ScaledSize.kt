package app.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/**
 * The size a fixed-size element (an icon glyph) is drawn at. The sizes handed in are already
 * density-independent (see app.util.pixelsToDp), so they are drawn as given.
 */
@Composable
fun scaledSize(size: TextUnit): TextUnit = size
