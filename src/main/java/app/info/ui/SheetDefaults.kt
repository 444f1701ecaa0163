/*
 * Shared defaults for sheet content.
 */
package app.info.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.lifecycle.AppColors

object SheetDefaults {
    /**
     * Content lambda with a RowScope receiver, fitting a button's content slot. It shows one
     * string resource, centered, in the primary color with titleMedium style.
     */
    val outlinedButtonStyle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886364),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
