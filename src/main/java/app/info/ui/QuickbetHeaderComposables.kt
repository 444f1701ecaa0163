/*
 * Builds the header as one row that splits into a weighted text area and a fixed-size close icon,
 * so the texts take whatever width the icon leaves. Each text is drawn only when present, and
 * nothing here holds state; the close tap is passed straight to the caller's onCloseClick.
 */
package app.info.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.ui.text.nonScaled
import compose.LocalAppDimens

/**
 * The quickbet panel's header row: the optional [page] title, its [badges] and a
 * [tooltipMessage] line, and the close cross at the end, which calls [onCloseClick]. With all
 * three texts null only the cross is shown (the header left after an unrecoverable error).
 */
@Composable
internal fun InfoHeader(
    page: String?,
    badges: List<String>?,
    tooltipMessage: String?,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimens = LocalAppDimens.current
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = dimens.spacingS),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives this inner row all the width not used by the cross, so long texts
        // are cut off inside it and never push the cross off screen.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(dimens.spacingXs)) {
            if (page != null) {
                Text(page, color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            }
            // A null or empty badge list draws nothing; badges are limited to one line and have no
            // ellipsis, so longer ones are clipped.
            badges?.forEach { badge ->
                Text(badge, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
            // The tooltip may wrap to two lines before it is ellipsized, unlike the one-line
            // title.
            if (tooltipMessage != null) {
                Text(tooltipMessage, color = AppColors.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The box size is two spacingM plus iconSize: for example, spacingM 12dp and iconSize 24dp
        // give a 48dp box. Because clickable comes before padding, the whole box takes the tap,
        // not just the 18sp glyph inside the spacingS padding.
        EventIcon(
            modifier = Modifier
                .size(dimens.spacingM * 2 + dimens.iconSize)
                .clickable(onClick = onCloseClick)
                .padding(dimens.spacingS),
            size = 18.sp.nonScaled(),
            icon = SportIconFactory.fromIconName("styles-cross"),
            tint = AppColors.closeIcon,
        )
    }
}
