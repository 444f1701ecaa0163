/*
 * Renders one ticket as a tappable Compose row that reads its spacing from LocalAppDimens and its
 * colours from the Material theme and AppColors. The row holds an optional unread dot, then a
 * weighted column of three single-purpose text lines. A formatter is remembered once per item and
 * reused for the timestamp line.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.TicketModelData
import compose.LocalAppDimens
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * One inbox ticket: subject (bold while it has unread messages, with a dot before it), type and
 * category, and the creation time in the device's zone. A tap calls onClick. contentPadding (the
 * screen insets) is added around the row; a null modifier means a full-width row.
 */
@Composable
fun TicketItem(
    ticket: TicketModelData,
    modifier: Modifier?,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
) {
    val dimens = LocalAppDimens.current
    // Kept across recompositions, so the formatter is built once per item. The system zone is
    // captured at that moment, so a zone change while the row stays composed is not picked up.
    // Attaching a zone lets the formatter print a zone-less instant, and the SHORT style follows
    // the default locale.
    val formatter = remember {
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
    }
    // Because clickable comes before both paddings, the tap area covers the insets and inner
    // padding too. The contentPadding insets are applied outside the dimens padding.
    Row(
        modifier = (modifier ?: Modifier.fillMaxWidth())
            .clickable(onClick = onClick)
            .padding(contentPadding)
            .padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot and its spacer exist only for unread tickets, so the text of read rows starts
        // further left than that of unread rows.
        if (ticket.hasUnreadMessages) {
            Box(Modifier.size(8.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
            Spacer(Modifier.width(dimens.spacingS))
        }
        // The weight makes the column fill whatever width the dot leaves, so the ellipsis cuts at
        // the row's edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = ticket.subject,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (ticket.hasUnreadMessages) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Blank parts are dropped so no stray separator shows; for example, typeName "Bet"
            // with a blank categoryName gives just "Bet".
            Text(
                text = listOf(ticket.typeName, ticket.categoryName).filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = formatter.format(ticket.created),
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.text,
            )
        }
    }
}
