package app.models

import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.CloseTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CloseTicketStore(
    private val ticketApi: SessionModel,
    private val sessionProvider: ServiceInteractor,
    private val scope: CoroutineScope,
) {
    private var closeTicketJob: Job? = null

    private val mutableTickets = MutableStateFlow(emptyList<CloseTicket>())

    val tickets: StateFlow<List<CloseTicket>> = mutableTickets

    fun removeTicket(closeTicket: CloseTicket) {
        // Matches by id, not by equality, and drops every ticket with that id. With no match, the
        // list content is unchanged.
        mutableTickets.update { tickets ->
            tickets.toMutableList().apply { removeAll { it.id == closeTicket.id } }
        }
    }
}
