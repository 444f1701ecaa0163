/*
 * Sets the status to Resumed through a compare-and-set loop and revalidates the selection. It
 * resubscribes only if the state changed, so resuming while already resumed with a valid selection
 * opens nothing new.
 */
package app.talrefen

import app.logging.Logger

class StartOrResumeContinuation(private val manager: TalreFenManager) : suspend () -> Unit {
    override suspend fun invoke() {
        Logger.setTag("TalreFenManager")
        Logger.log("Starting or resuming")
        val state = manager.state
        var oldState: ManagerState
        var newState: ManagerState
        do {
            oldState = state.value
            newState = oldState.copy(status = AuthenticationModelImpl.Resumed).ensureValidSelection()
        } while (!state.compareAndSet(oldState, newState))
        if (oldState != newState) {
            manager.resubscribe(newState, false)
        }
    }
}
