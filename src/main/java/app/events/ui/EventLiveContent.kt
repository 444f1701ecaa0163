package app.events.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable

import app.sporticon.SportIconFactory
import app.bet.quickbet.QuickbetContainer
import androidx.compose.ui.Modifier
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventItemData
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.sporticon.EventIcon

/**
 * Builds a row with an optional play icon, then either the compact EventItemContent or the full-width
 * EventBetSections.
 */
class EventLiveContent(
    @JvmField val eventItem: EventItemData,
    @JvmField val compact: Boolean,
    @JvmField val showBetSelect: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val betSelection: QuickbetContainer,
    @JvmField val onBetSelect: (EventBetInfoData) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
    ) {
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val modifier = Modifier
        Row(modifier, verticalAlignment = centerVertically) {
            // The play icon and the spacingSmall-wide spacer after it appear only for events with
            // a live stream, so the bet content starts further right then.
            if (eventItem.hasLiveStream) {
                val iconSize = 16.sp
                val playIcon = SportIconFactory.fromIconName("styles-button-play")
                EventIcon(size = iconSize, icon = playIcon, tint = AppColors.textSecondary)
                Spacer(
                    modifier.width(LocalAppDimens.current.spacingSmall),
                )
            }

            // Only the non-compact branch gets full width.
            if (compact) {
                EventItemContent(eventItem, showBetSelect, modifier, enabled, betSelection, onBetSelect)
            } else {
                EventBetSections(
                    eventItem,
                    showBetSelect,
                    modifier.fillMaxWidth(1.0f),
                    enabled,
                    betSelection,
                    onBetSelect,
                )
            }
        }
    }
}
