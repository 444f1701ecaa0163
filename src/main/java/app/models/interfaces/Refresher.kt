package app.models.interfaces

interface Refresher {
    /**
     * This suspends, so call it from a coroutine or another suspend function.
     */
    suspend fun refresh()
}
