/*
 * Passes a session change to the listener only when authentication flipped between the previous
 * and current session; a missing previous session counts as unauthenticated.
 */
package app.util

import app.flow.ValueChange
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.flow.FlowCollector

internal class AuthChangeFilter<T>(
    private val listener: (ValueChange<IwSession>) -> Unit
) : FlowCollector<ValueChange<IwSession>> {

    override suspend fun emit(value: ValueChange<IwSession>) {
        val wasAuthenticated = value.previous?.isAuthenticated ?: false
        val isAuthenticated = value.current.isAuthenticated
        if (wasAuthenticated != isAuthenticated) {
            listener.invoke(value)
        }
    }
}
