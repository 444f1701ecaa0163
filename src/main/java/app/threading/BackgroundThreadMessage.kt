package app.threading

/**
 * Get the message when not on a background thread.
 */
internal object BackgroundThreadMessage : () -> String {
    /**
     * Naming the actual thread shows where the bad call came from.
     */
    override fun invoke(): String {
        val threadName = ThreadChecks.threadName
        return "Must be called on a background thread, was called on $threadName."
    }
}
