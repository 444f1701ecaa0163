/*
 * Marks the manager paused and cancels the active subscription. It never resubscribes, since
 * resubscribe requires Resumed status.
 */
package app.talrefen

import app.logging.Logger
import kotlinx.coroutines.flow.update

class PauseContinuation(private val manager: TalreFenManager) : suspend () -> Unit {
    override suspend fun invoke() {
        Logger.setTag("TalreFenManager")
        Logger.log("Pausing")
        manager.state.update { it.copy(status = AuthenticationModelImpl.Paused).ensureValidSelection() }
        manager.subscriptionDelegate.subscription?.cancel()
    }
}
