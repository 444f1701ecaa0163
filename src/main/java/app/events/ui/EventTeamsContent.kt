package app.events.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import app.sporticon.SportIconFactory

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.Sport
import compose.LocalAppDimens
import app.ui.text.nonScaled
import app.lifecycle.AppColors
import app.sporticon.EventIcon

/**
 * Renders an event's team-name lines, an optional sport-icon and league row, a time and status
 * line, and an optional info banner, all taken from the three constructor values.
 */
class EventTeamsContent(
    @JvmField val eventItem: EventItemData,
    @JvmField val displayOptions: ShowConfiguration,
    @JvmField val showInfo: Boolean,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        val dimens = LocalAppDimens.current
        val typography = MaterialTheme.typography

        // Event title (team names)
        // Each entry of teamNameLines becomes its own text line, so an empty list gives no
        // title at all.
        for (line in eventItem.teamNameLines) {
            Text(
                line,
                modifier.fillMaxWidth(1.0f).padding(end = dimens.spacingMedium),
                AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                style = typography.titleSmall,
            )
        }

        // Sport icon and league row
        val options = displayOptions
        val showSportIcon = options.showSportIcon
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val showLeague = options.showLeague
        // The row exists only when the icon or the league is enabled.
        if (showSportIcon || showLeague) {
            Row(modifier.fillMaxWidth(1.0f), verticalAlignment = centerVertically) {
                // This reads the same flag as showSportIcon above, so both checks always agree.
                if (options.showSportIcon) {
                    val iconModifier = modifier.padding(end = dimens.spacingSmall).align(centerVertically)
                    val iconSize = 12.sp.nonScaled()
                    val sportId = eventItem.sportId
                    // Remembered per sport id, so SportIconFactory.forSport does not run on every
                    // pass.
                    val sportIcon = remember(sportId) { SportIconFactory.forSport(Sport(eventItem.sportId)) }
                    EventIcon(iconModifier, iconSize, sportIcon, AppColors.textSecondary)
                }

                if (showLeague) {
                    // The league text takes the row width left beside the icon.
                    Text(
                        eventItem.league, Modifier.weight(1.0f, true), AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = typography.bodySmall,
                    )
                }
            }
        }

        // Game time and status
        Row(modifier, verticalAlignment = centerVertically) {
            // Example: a live event with the label on, gameTime "45'" and status "2:1" reads "LIVE
            // 45' (2:1)". A non-live event shows only "2:1".
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            val live = eventItem.isLive
            val text = builder
            if (live) {
                val showLiveLabel = options.showLiveLabel
                if (showLiveLabel) {
                    val styleIndex =
                        builder.pushStyle(
                            androidx.compose.ui.text.SpanStyle(color = AppColors.negative),
                        )
                    // builder.pop(styleIndex) runs even if the append fails, so every pushStyle
                    // has a matching close.
                    try {
                        text.append("LIVE ")
                    } finally {
                        builder.pop(styleIndex)
                    }
                }
                if (!eventItem.gameTime.isBlank()) {
                    // The game time uses the LIVE label's color only when that label is shown.
                    // Otherwise it uses the secondary color.
                    val color = if (showLiveLabel) AppColors.negative else AppColors.textSecondary
                    val styleIndex =
                        builder.pushStyle(
                            androidx.compose.ui.text.SpanStyle(color = color),
                        )
                    try {
                        text.append(eventItem.gameTime + " ")
                    } finally {
                        builder.pop(styleIndex)
                    }
                }
            }
            // isLive is read again here and gives the same answer as live above.
            if (eventItem.isLive) {
                text.append("(" + eventItem.gameStatus + ")")
            } else {
                text.append(eventItem.gameStatus)
            }
            Text(
                builder.toAnnotatedString(), modifier, AppColors.textSecondary,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                style = typography.bodySmall,
            )

            // Optional info banner
            val info = eventItem.info
            // A null info never reaches InfoBanner, and blank text is dropped even when showInfo
            // is true.
            if (showInfo && info != null && !info.isBlank()) {
                InfoBanner(infoText = info)
            }
        }
    }
}
