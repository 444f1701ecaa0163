/*
 * Installs freshly loaded categories into the manager's state with a compare-and-set retry loop
 * and revalidates the selection.
 */
package app.talrefen

import app.logging.Logger
import com.belmenix.app.entities.domain.livecategories.LiveCategories

class InitOrResetCategoriesContinuation(private val manager: TalreFenManager, private val categories: LiveCategories) : suspend () -> Unit {
    override suspend fun invoke() {
        Logger.setTag("TalreFenManager")
        Logger.log("Initializing or resetting categories")
        val state = manager.state
        var oldState: ManagerState
        var newState: ManagerState
        do {
            oldState = state.value
            newState = oldState.copy(liveCategories = categories).ensureValidSelection()
        } while (!state.compareAndSet(oldState, newState))
        // An equal state means the running subscription already matches, so it is not reopened.
        if (oldState != newState) {
            manager.resubscribe(newState, false)
        }
    }
}
