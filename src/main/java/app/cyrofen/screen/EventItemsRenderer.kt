package app.cyrofen.screen

import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.bet.quickbet.QuickbetContainer
import app.events.ScreenEvent
import app.events.ui.EventItemContent
import app.events.ui.ShowConfiguration
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LeagueEvents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one event row, its scroll callback and its divider for each index of a league's list.
 */
class EventItemsRenderer(
    @JvmField val items: ImmutableList<EventItemData>,
    @JvmField val onItemClick: (ScreenEvent) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val itemColors: QuickbetContainer,
    @JvmField val scope: CoroutineScope,
    @JvmField val scrollState: LazyListState,
    @JvmField val leagueEvents: LeagueEvents
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val eventData = items[index]
        // Live rows show neither the sport icon nor the league; the headers above carry them.
        val showConfiguration = ShowConfiguration(showSportIcon = false, showLeague = false)
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(AppColors.surface, RectangleShape)

        // Scroll callback, remembered until the scope or the list state changes
        val columnAutoScroller = remember(scope, scrollState) { ScrollOnOffsetChange(scope, scrollState) }

        EventItemContent(
            eventData,
            modifier,
            onItemClick,
            enabled,
            true,
            itemColors,
            showConfiguration,
            { top: Float -> columnAutoScroller(top) },
        )

        // Divider only if not the last event of the league
        // The divider test uses leagueEvents.events, while the row is read from items.
        if (index != leagueEvents.events.lastIndex) {
            HorizontalDivider(
                Modifier.fillMaxWidth(1.0f),
                1.dp,
                AppColors.separator,
            )
        }
    }
}
