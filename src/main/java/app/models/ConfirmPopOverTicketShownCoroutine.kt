/*
 * Reports to the backend, through the store's interactor, that one popover ticket was shown, then
 * logs success or failure. As a suspending block over a coroutine scope, an instance can be
 * launched as is.
 */
package app.models

import app.logging.Logger
import com.belmenix.app.entities.domain.CloseTicket
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.CloseTicketDto
import kotlinx.coroutines.CoroutineScope

class ConfirmPopOverTicketShownCoroutine(
    private val model: CloseTicketStore,
    private val ticket: CloseTicket
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only success and error results are logged. Any other result is dropped without a log
        // line.
        when (
            val response =
                model.interactor.apiCall(null, { api, it ->
                    api.confirmPopupShown(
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
