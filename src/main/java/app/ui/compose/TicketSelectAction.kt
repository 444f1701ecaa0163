/*
 * Click action that sends an open-details event for its stored ticket.
 */
package app.ui.compose

import app.events.ScreenEvent
import app.events.TicketEvent
import com.belmenix.app.entities.domain.TicketModelData

class TicketSelectAction(
    private val onSelect: (ScreenEvent) -> Unit,
    private val ticket: TicketModelData
) : () -> Unit {
    override fun invoke() {
        onSelect(TicketEvent.OpenTicketDetails(ticket))
    }
}
