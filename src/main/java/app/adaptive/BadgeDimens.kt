/*
 * Shared dp sizes for a button's height and the gap between items.
 */
package app.adaptive

import androidx.compose.ui.unit.dp

val buttonHeight = 56.dp

val spacing = 8.dp
