/*
 * Renders the tooltip string in a single Text. Color and text style are not set here, so they come
 * from the surrounding content, such as the contentColor of TooltipIconContent's PlainTooltip.
 */
package app.events.ui

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import compose.LocalAppDimens

/**
 * Tooltip body: the given text at size 14, padded by spacingSmall.
 */
class TooltipText(
    @JvmField val text: String,
) {
    @Composable
    operator fun invoke() {
        val fontSize = 14.sp
        val modifier = Modifier.padding(LocalAppDimens.current.spacingSmall)
        Text(text, modifier, fontSize = fontSize)
    }
}
