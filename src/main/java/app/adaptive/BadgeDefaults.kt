/*
 * Draws a check icon tinted with the theme's onBackground colour, with its content description
 * loaded from a string resource.
 */
package app.adaptive

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun AuthButtonLabel() = Icon(
    Icons.Filled.Check,
    stringResource(2131886364),
    tint = MaterialTheme.colorScheme.onBackground,
)
