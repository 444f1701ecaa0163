package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.lifecycle.AppColors
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import kotlinx.collections.immutable.ImmutableList

/**
 * The home screen's footer: one row per content link ([contentUrls], in order), divided by thin
 * lines. A tap sends the link's footerLinkClicked event to [onClick] while [enabled].
 */
@Composable
fun FooterSection(
    contentUrls: ImmutableList<HomeViewModel.ContentUrlItem>,
    modifier: Modifier,
    onClick: (ScreenEvent) -> Unit,
    enabled: Boolean,
) {
    Column(modifier) {
        contentUrls.forEachIndexed { index, item ->
            if (index > 0) HorizontalDivider(color = AppColors.divider)
            FooterItem(
                Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick(item.footerLinkClicked) },
                item,
            )
        }
    }
}

/** One footer link row: the link's name. */
@Composable
fun FooterItem(modifier: Modifier, data: HomeViewModel.ContentUrlItem) {
    Text(
        text = data.name,
        modifier = modifier.padding(horizontal = LocalAppDimens.current.spacingL, vertical = LocalAppDimens.current.spacingM),
        color = AppColors.textPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )
}
