/*
 * Declares a suspending startup step that exposes a shared flow of untyped state.
 */
package app.models.interfaces

import kotlinx.coroutines.flow.SharedFlow

interface AppStartHandler {
    val stateFlow: SharedFlow<*>
    suspend fun handle()
}
