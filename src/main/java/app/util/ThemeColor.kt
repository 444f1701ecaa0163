package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour to draw for the theme role [color] (an app.lifecycle.AppColors value) in the current theme. */
@Composable
fun themeColor(color: Color): Color = color
