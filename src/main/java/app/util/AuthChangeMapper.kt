/*
 * Turns every session change into an authentication event and emits it downstream, so NO_CHANGE is
 * sent too, unlike AuthChangeFilter, which drops such changes.
 */
package app.util

import app.flow.ValueChange
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each session change gained, lost or kept the authentication. */
internal class AuthChangeMapper<T>(
    private val upstream: FlowCollector<AuthenticationChange>
) : FlowCollector<ValueChange<IwSession>> {

    override suspend fun emit(value: ValueChange<IwSession>) {
        // A null previous session, as on the first value of withPreviousValues, counts as
        // unauthenticated, so a first authenticated session yields AUTHENTICATED.
        val wasAuthenticated = value.previous?.isAuthenticated ?: false
        val isAuthenticated = value.current.isAuthenticated

        val hasChanged = wasAuthenticated != isAuthenticated
        val authenticationEvent = when {
            hasChanged && isAuthenticated -> AuthenticationChange.AUTHENTICATED
            hasChanged && !isAuthenticated -> AuthenticationChange.UNAUTHENTICATED
            else -> AuthenticationChange.NO_CHANGE
        }
        upstream.emit(authenticationEvent)
    }
}
