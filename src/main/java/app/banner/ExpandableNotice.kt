/*
 * Draws one notice row: the title, with the optional subtitle under it, on the left, and a
 * direction-aware arrow on the right. The whole row sits on the item background and reacts to
 * taps. The caller sets its size through the modifier.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors
import compose.LocalAppDimens

/**
 * A full-width tappable notice on the home list ("all live games", "register now" ...): the
 * [title], the optional [subtitle] under it and a trailing arrow. Taps call [onClick] while
 * [enabled].
 */
@Composable
fun ExpandableNotice(
    modifier: Modifier,
    subtitle: String?,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    val dimens = LocalAppDimens.current
    // Background and click handling come before the padding, so both cover the padded area. With
    // the padding applied first, the coloured and tappable area would shrink to the inner content.
    Row(
        modifier = modifier
            .background(AppColors.itemBackground)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = dimens.spacingL, vertical = dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column all the width the arrow leaves free, so a long title
        // wraps instead of pushing the arrow off the row.
        Column(Modifier.weight(1f)) {
            Text(text = title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            // A null subtitle gives a one-line notice, but an empty string still adds an empty
            // Text.
            if (subtitle != null) {
                Text(text = subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // The auto-mirrored arrow flips in right-to-left layouts. It has no content description
        // because the row's texts already label it.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.textSecondary)
    }
}
