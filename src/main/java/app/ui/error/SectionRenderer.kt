/*
 * Stacks the maintenance title and message in a column that fills its parent and centres both of
 * them vertically and horizontally. Horizontal padding from LocalAppDimens keeps long lines off
 * the edges. No colour is set on either text.
 */
package app.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belmenix.app.R
import compose.LocalAppDimens

/**
 * The server-maintenance notice drawn over the maintenance image: a title and a message,
 * centred, in the surrounding content colour.
 */
@Composable
fun SectionRenderer(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so the column fills whatever space the caller
    // allows, and Arrangement.Center puts the pair in its middle.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppDimens.current.spacingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // horizontalAlignment centres only the text's box, while textAlign centres each wrapped
        // line inside it.
        Text(
            text = stringResource(R.string.server_maintenance_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        // A medium gap separates the title from the message.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        // The message uses the same centring as the title, so the two line up when either wraps.
        Text(
            text = stringResource(R.string.server_maintenance_message),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
