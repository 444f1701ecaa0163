/*
 * Fetches the popover tickets through the store's interactor and, on success, replaces the store's
 * ticket list with them. On error only a log line is written and the current list is kept.
 */
package app.models

import app.logging.Logger
import com.belmenix.app.entities.domain.PopoverTicket
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadPopOverTicketsCoroutine(private val model: CloseTicketStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (val response = model.interactor.apiCall(null) { api, it -> api.getPopoverTickets(it) }) {
            is Resource.Success -> {
                // A missing needAccept becomes false.
                model.mutableTickets.update { response.data.map { PopoverTicket(it.subject, it.needAccept ?: false, it.htmlBody, it.source, it.id) } }
            }
            is Resource.Error -> Logger.error("Failed to fetch popover tickets, $response")
            else -> {}
        }
    }
}
