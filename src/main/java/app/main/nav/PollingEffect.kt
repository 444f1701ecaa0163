/*
 * Locks the ComposeRaltaRenImpl while the state shows the bottom bar tutorial, otherwise unlocks
 * it.
 */
package app.main.nav

import app.raltaren.ComposeRaltaRenImpl
import app.viewmodels.MainScreenViewModel

class PollingEffect(
    private val label: MainScreenViewModel.State,
    private val lock: ComposeRaltaRenImpl,
) {
    suspend fun run() {
        if (label.showBottomBarTutorial) {
            lock.lock()
        } else {
            lock.unlock()
        }
    }
}
