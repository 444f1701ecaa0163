/*
 * Runs one ticket sync for an InboxViewModel. On success it splits the tickets by status into the
 * open and closed lists. On error it logs the result and hands it to errorHandler with the
 * LoadTickets event. Both paths clear isBusy.
 */
package app.viewmodels

import app.events.TicketEvent
import app.logging.Logger
import app.ui.error.errorHandler
import com.belmenix.app.entities.domain.TicketStatus
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update

class LoadTicketsCoroutine(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            when (val result = ticketRepository.sync()) {
                is Resource.Success -> {
                    // A ticket whose status is neither OPEN nor CLOSED goes into neither list.
                    openTickets.update { result.data.filter { it.ticketStatus == TicketStatus.OPEN } }
                    closedTickets.update { result.data.filter { it.ticketStatus == TicketStatus.CLOSED } }
                    isBusy.update { false }
                }
                is Resource.Error -> {
                    Logger.log("ERROR: $result")
                    errorHandler(errorMapper, result, TicketEvent.LoadTickets, uiError)
                    isBusy.update { false }
                }
            }
        }
    }
}
