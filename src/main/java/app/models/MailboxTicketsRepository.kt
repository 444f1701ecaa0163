/*
 * Loads the mailbox through the service and turns the open and closed ticket lists into one list
 * of domain tickets, each marked with its status. Errors from the call are returned unchanged.
 */
package app.models

import app.mapper.toTicket
import app.models.interfaces.Syncer
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.TicketModelData
import com.belmenix.app.entities.domain.TicketStatus
import com.belmenix.app.entities.domain.base.Resource

class MailboxTicketsRepository(
  private val mailboxService: ServiceInteractor,
) : Syncer {
  override suspend fun sync(): Resource<List<TicketModelData>> {
    val response =
      mailboxService.apiCall(null) { api, token -> api.mailbox(token) }
    return when (response) {
      is Resource.Success -> {
        val openTicketsDto = response.data.openTickets
        val closedTicketsDto = response.data.closedTickets
        // Open tickets come before closed ones; for example, two open and one closed give open,
        // open, closed.
        Resource.Success(
          data =
            openTicketsDto.map { it.toTicket(TicketStatus.OPEN) } +
              closedTicketsDto.map { it.toTicket(TicketStatus.CLOSED) },
        )
      }
      is Resource.Error -> response
    }
  }
}
