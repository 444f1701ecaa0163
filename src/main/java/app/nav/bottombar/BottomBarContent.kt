package app.nav.bottombar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource

/**
 * Label of a bottom navigation item, shown on a single line.
 */
@Composable
internal fun BottomBarContent(item: TopLevelDestination) {
    // Ellipsis with a single line keeps a long label from wrapping and growing the bar's height.
    Text(
        stringResource(item.itemText),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
