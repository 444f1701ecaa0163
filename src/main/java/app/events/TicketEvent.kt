package app.events

import com.belmenix.app.entities.domain.TicketModelData

/**
 * [TicketEvent] represents an event for tickets.
 *
 */
sealed class TicketEvent : ScreenEvent() {

    /**
     * Data class that represents an event to show up a ticket details.
     *
     * @property ticket [TicketModelData] that is a ticket to be details about.
     */
    data class OpenTicketDetails(val ticket: TicketModelData) : TicketEvent()

    /**
     * Data object that represents an event to load tickets.
     *
     */
    data object LoadTickets : TicketEvent()

    /**
     * Data object that represents an event to open contact center.
     *
     */
    data object OpenContactCenter : TicketEvent()
}
