/*
 * Renders an optional label as hint-coloured medium label text, placed 4 dp below whatever
 * precedes it.
 */
package app.adaptive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import androidx.compose.material3.MaterialTheme

// Content shown inside an AnimatedVisibility
class AnimatedTextContent(
    private val label: String?
) {
    @Composable
    fun invoke(
        animVisibilityScope: AnimatedVisibilityScope
    ) {
        // A null label still composes an empty Text, so the 4 dp top padding stays in the layout.
        Text(
            text = label ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = AppColors.hintText,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
