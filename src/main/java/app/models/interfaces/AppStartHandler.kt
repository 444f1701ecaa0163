package app.models.interfaces

import Vb.Q_2

interface AppStartHandler {
    /**
     * The star projection lets callers read the state without relying on its element type.
     */
    val stateFlow: Q_2<*>
    suspend fun handle()
}
