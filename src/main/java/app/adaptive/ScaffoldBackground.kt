package app.adaptive

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Spacer sized by the current window insets.
 */
@Composable
fun ScaffoldBackground(modifier: Modifier) {
    // A Spacer has no content of its own and only occupies the size its modifier gives it.
    Spacer(B.P0_2.a(modifier, B.J0_2.a_2.c().k))
}
