package app.threading

/**
 * Get the message when not on a blocking thread.
 */
internal object BlockingThreadMessage : () -> String {
    /**
     * Naming the actual thread shows where the bad call came from.
     */
    override fun invoke(): String {
        val threadName = ThreadChecks.threadName
        return "Must be called on a blocking thread, was called on $threadName."
    }
}
