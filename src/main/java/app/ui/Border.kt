package app.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A border of width dp, as the bet keyboard keys draw it. */
fun Modifier.border(width: Int, color: Color, shape: Shape): Modifier = border(width.dp, color, shape)
