/*
 * Sends an accept request for one popover ticket through the store's interactor and logs the
 * result. The class is itself a suspending block that takes a coroutine scope, so an instance can
 * be launched directly.
 */
package app.models

import app.logging.Logger
import com.belmenix.app.entities.domain.CloseTicket
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.CloseTicketDto
import kotlinx.coroutines.CoroutineScope

class AcceptPopOverTicketCoroutine(
    private val model: CloseTicketStore,
    private val ticket: CloseTicket
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Results other than success or error fall through to the empty branch and log nothing.
        when (
            val response =
                model.interactor.apiCall(null, { api, it ->
                    api.acceptTicket(
                        it,
                        CloseTicketDto(ticket.ticketId, ticket.source)
                    )
                })
        ) {
            is Resource.Success -> Logger.debug("Successfully accepted popover ticket: $ticket")
            is Resource.Error -> Logger.error("Failed to accept popover ticket: $ticket, error: $response")
            else -> {}
        }
    }
}
