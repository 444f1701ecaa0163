package app.models.interfaces

interface Syncer {
    /**
     * This suspends, so call it from a coroutine or another suspend function.
     */
    suspend fun sync()
}
