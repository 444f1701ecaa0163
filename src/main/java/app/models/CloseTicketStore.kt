/*
 * Keeps the current popover tickets in a state flow that callers observe through tickets and
 * change by removing one ticket, reloading them on the given scope, or clearing them all.
 */
package app.models

import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.CloseTicket
import com.belmenix.app.entities.domain.PopoverTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CloseTicketStore(
    val sessionModel: SessionModel,
    val interactor: ServiceInteractor,
    val scope: CoroutineScope,
) {
    var closeTicketJob: Job? = null

    val mutableTickets = MutableStateFlow(emptyList<PopoverTicket>())

    /**
     * The same flow under its read-only type, so readers see every update made through
     * mutableTickets.
     */
    val tickets: StateFlow<List<PopoverTicket>> = mutableTickets

    fun removeTicket(closeTicket: CloseTicket) {
        // Builds a new list instead of mutating the old one, so the flow gets a fresh value. Every
        // ticket whose id equals ticketId is dropped, and no match leaves the contents unchanged.
        mutableTickets.update { tickets ->
            tickets.toMutableList().apply { removeAll { it.id == closeTicket.ticketId } }
        }
    }

    /** Loads the popover tickets on [scope], without waiting for them. */
    fun loadPopOverTicket() {
        scope.launch(block = LoadPopOverTicketsCoroutine(this))
    }

    /** Drops every ticket, as after a logout. */
    fun flushTickets() {
        mutableTickets.value = emptyList()
    }
}
