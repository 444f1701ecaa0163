package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.bet.quickbet.QuickbetContainer
import app.galrorix.IndexedItemKey
import app.galrorix.SecondaryItemScope
import app.events.ScreenEvent
import app.keys.TitledKey
import com.belmenix.app.entities.domain.LeagueEvents

/**
 * Adds one item per event of a single league to the group with this title.
 */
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
        // A league with no events adds no items, so its group has no rows.
        if (leagueEvents.events.isNotEmpty()) {
            val events = leagueEvents.events
            val itemTitle = title
            // The count and the key both come from the same events list, so each index has a
            // matching event. The title goes into every key, so it should differ per league.
            secondaryItemScope.items(
                events.size,
                IndexedItemKey(TitledKey(itemTitle, 2), events),
                SecondaryItems(
                    events = events,
                    onEventClick = onEventClick,
                    compact = compact,
                    eventCallback = eventCallback,
                    clickHandler = clickHandler,
                    navigator = navigator,
                    leagueEvents = leagueEvents,
                ),
            )

        }
    }
}
