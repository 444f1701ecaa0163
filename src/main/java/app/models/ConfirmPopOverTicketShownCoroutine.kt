package app.models

import app.logging.Logger
import com.belmenix.app.entities.domain.CloseTicket
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.CloseTicketDto

class ConfirmPopOverTicketShownCoroutine(
    private val model: PopOverTicketModel,
    private val ticket: CloseTicket
) {
    /**
     * Reports the ticket as displayed, keyed by id and source. Failure is only logged, and other
     * Resource states are ignored.
     */
    suspend fun run() {
        when (
            val response =
                model.interactor.apiCall(null, {
                    confirmPopOverTicketShown(
                        it,
                        CloseTicketDto(ticket.ticketId, ticket.source)
                    )
                })
        ) {
            is Resource.Success -> Logger.debug("Successfully confirmed popover ticket shown.")
            is Resource.Error -> Logger.error("Failed to confirm popover ticket shown, $response")
            else -> {}
        }
    }
}
