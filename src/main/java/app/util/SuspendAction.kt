package app.util

/**
 * Shows the rate dialog and suspends until the user has made a choice.
 */
interface SuspendAction {

    /**
     * Implementations may throw instead of returning a choice.
     */
    suspend fun execute(): DialogChoice
}
