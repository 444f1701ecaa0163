/*
 * Centres one note in a box whose size comes entirely from the caller's modifier.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.lifecycle.AppColors
import com.belmenix.app.R
import compose.LocalAppDimens

/** The inbox without tickets: a centred note. */
@Composable
fun EmptyScreenContent(modifier: Modifier = Modifier) {
    // Centring only shows if the caller gives the box a size, such as filling the screen.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The horizontal padding keeps wrapped lines off the edges, and the text alignment centres
        // each line.
        Text(
            text = stringResource(R.string.inbox_empty_message),
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacingLarge),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
