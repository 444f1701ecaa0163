/*
 * Watches the session's wallets flow for authentication changes. An authenticated current session
 * loads popover tickets, and any other session flushes them. run stays suspended in collect until
 * the flow ends or the coroutine is cancelled.
 */
package app.models

import app.util.AuthChangeFilter
import app.util.mapAuthenticationChange
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.CoroutineScope

class InitialiseCoroutine(private val model: CloseTicketStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        model.sessionModel.walletsFlow
            .mapAuthenticationChange()
            .collect(AuthChangeFilter<IwSession> { change -> if (change.current.isAuthenticated) model.loadPopOverTicket() else model.flushTickets() })
    }
}
