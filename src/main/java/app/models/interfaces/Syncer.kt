package app.models.interfaces

import com.belmenix.app.entities.domain.MailboxTickets
import com.belmenix.app.entities.domain.TicketModelData
import com.belmenix.app.entities.domain.TicketStatus
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.map

interface Syncer {
    /**
     * This suspends, so call it from a coroutine or another suspend function.
     */
    suspend fun sync(): Resource<List<TicketModelData>>

    /** The result of [sync], split into open and closed tickets by each ticket's status. */
    suspend fun syncTickets(): Resource<MailboxTickets> = sync().map { tickets ->
        MailboxTickets(
            openTickets = tickets.filter { it.ticketStatus == TicketStatus.OPEN },
            closedTickets = tickets.filter { it.ticketStatus == TicketStatus.CLOSED },
        )
    }
}
