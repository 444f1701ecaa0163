package app.models.interfaces

/**
 * This is a single suspend entry point, so it must be called from a coroutine.
 */
interface SuspendFetcher {
    suspend fun fetch()
}
