/*
 * Holds two list-building callbacks. The first wraps a scroll position, together with the group
 * and league ids, in SportsEvent.PersistOddsBoostRowScrollPosition and sends it to the sink. The
 * second fills a LazyListScope for the inbox tickets. It adds an open-tickets header and rows,
 * then a closed-tickets header and rows, each section only when its list is non-empty. A footer
 * item always ends the list.
 */
package app.sport.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.adaptive.ScrollPosition
import app.events.ScreenEvent
import app.events.SportsEvent
import app.ui.compose.ClosedTicketsHeader
import app.ui.compose.OpenTicketsHeader
import app.ui.compose.TicketListItemContent
import app.ui.compose.TicketListItemContentAlt
import app.ui.compose.TicketListSingletons
import app.viewmodels.BetsViewModel
import app.viewmodels.InboxViewModel

/** Persists the scroll position of a league's odds-boost row. */
class ui_SportsScreen_ListContent_OddsBoostListLambda(
    private val group: BetsViewModel.LeagueGroup,
    private val league: BetsViewModel.LeagueEntry,
    private val onPersistScrollPosition: (SportsEvent) -> Unit,
) : (ScrollPosition) -> Unit {
    override fun invoke(p0: ScrollPosition) {
        onPersistScrollPosition(SportsEvent.PersistOddsBoostRowScrollPosition(group.id, league.id, p0))
    }
}

class ui_SportsScreen_ListContent_NotificationsAppSupplier_BulkUnregisterLambda(
    private val state: InboxViewModel.InboxScreenState,
    private val contentPadding: PaddingValues,
    private val onEvent: (ScreenEvent) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        // With no open tickets, neither the header nor any rows are added, so the closed section
        // moves to the top.
        if (state.openTickets.isNotEmpty()) {
            p0.item { OpenTicketsHeader(contentPadding) }
            val tickets = state.openTickets
            // Open and closed tickets use different row composables, but both get the same event
            // sink and content padding.
            p0.items(tickets) { ticket ->
                TicketListItemContent(ticket, onEvent, contentPadding)
            }
        }
        val closedTickets = state.closedTickets
        if (closedTickets.isNotEmpty()) {
            p0.item { ClosedTicketsHeader(contentPadding) }
            p0.items(closedTickets) { ticket ->
                TicketListItemContentAlt(ticket, onEvent, contentPadding)
            }
        }
        // The footer is added even when both ticket lists are empty, so the list always has at
        // least this item.
        p0.item(content = TicketListSingletons.footer)
    }
}
