package app.models

import app.util.AuthChangeFilter
import app.util.mapAuthenticationChange

class InitialiseCoroutine(private val model: PopOverTicketModel) {

    /**
     * Loads tickets when authenticated and flushes them when not, suspending until the flow
     * completes.
     */
    suspend fun run() {
        model.store.getTicketsFlow()
            .mapAuthenticationChange()
            .collect(AuthChangeFilter { isAuthenticated -> if (isAuthenticated) model.loadPopOverTicket() else model.flushTickets() })
    }
}
