/*
 * Shows the tooltip body text at a fixed 14.sp with spacingS padding. LeagueHeader places it
 * inside its PlainTooltip.
 */
package app.ui.sports

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import compose.LocalAppDimens

@Composable
internal fun TooltipTextContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(LocalAppDimens.current.spacingS),
        fontSize = 14.sp
    )
}
