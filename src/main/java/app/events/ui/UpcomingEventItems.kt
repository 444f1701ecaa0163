package app.events.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.bet.quickbet.QuickbetContainer
import app.events.QuickbetEvent
import com.belmenix.app.entities.domain.EventItemData

/**
 * The upcoming events below the live ones: the same rows as [eventItems]; without a
 * [quickbetContainer] the rows get an empty one (no quickbet open).
 */
fun LazyListScope.upcomingEventItems(
    itemModifier: Modifier,
    events: List<EventItemData>,
    onViewEvent: (QuickbetEvent) -> Unit,
    isExpanded: Boolean = true,
    key: (Int, EventItemData) -> Any,
    quickbetContainer: QuickbetContainer? = null,
    isCompact: Boolean = false,
    showConfiguration: ShowConfiguration = ShowConfiguration(),
    requestScroll: (top: Float) -> Unit = {},
) = eventItems(
    itemModifier = itemModifier,
    events = events,
    onViewEvent = onViewEvent,
    isExpanded = isExpanded,
    key = key,
    isCompact = isCompact,
    quickbetContainer = quickbetContainer ?: QuickbetContainer(),
    showConfiguration = showConfiguration,
    requestScroll = requestScroll,
)
