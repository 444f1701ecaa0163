/*
 * Fills one league's secondary group with its event rows. Each index becomes an EventItemsRenderer
 * call that shares the list, click handler, scope and scroll state.
 */
package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.bet.quickbet.QuickbetContainer
import app.galrorix.ItemLabelMapper
import app.galrorix.SecondaryItemScope
import app.events.ScreenEvent
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LeagueEvents

internal class SecondaryGroupContent(
    private val leagueEvents: LeagueEvents,
    private val title: String,
    private val onEventClick: (ScreenEvent) -> Unit,
    private val compact: Boolean,
    private val eventCallback: QuickbetContainer,
    private val clickHandler: CoroutineScope,
    private val navigator: LazyListState,
) : (SecondaryItemScope) -> Unit {

    override fun invoke(secondaryItemScope: SecondaryItemScope) {
        // A league with no events adds no items at all.
        if (leagueEvents.events.isNotEmpty()) {
            val events = leagueEvents.events
            val itemTitle = title
            // Item labels join the title and the event id with a space, so title "Cup" and id 7
            // give "Cup 7". The count equals the number of events, so every index falls within the
            // list.
            secondaryItemScope.secondaryItems(
                events.size,
                ItemLabelMapper({ _, event -> "$itemTitle ${(event as EventItemData).id}" }, events),
                { index -> EventItemsRenderer(
                    items = events,
                    onItemClick = onEventClick,
                    enabled = compact,
                    itemColors = eventCallback,
                    scope = clickHandler,
                    scrollState = navigator,
                    leagueEvents = leagueEvents,
                )(this, index) },
            )

        }
    }
}
