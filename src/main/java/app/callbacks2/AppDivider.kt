/*
 * A thin wrapper over Material's HorizontalDivider that takes its thickness in whole dp.
 */
package app.callbacks2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A horizontal line [thickness] dp thick in [color]. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    thickness: Int = 1,
    color: Color = Color.Unspecified,
) {
    // The Int is converted directly, so thickness 2 draws a 2.dp line and fractional thicknesses
    // cannot be given.
    HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color)
}
