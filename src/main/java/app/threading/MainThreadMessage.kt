package app.threading

/**
 * Get the message when on the main thread inappropriately.
 */
internal object MainThreadMessage : () -> String {
    /**
     * Naming the offending thread shows where the bad call came from.
     */
    override fun invoke(): String {
        val threadName = ThreadChecks.threadName
        return "Must not be called on a main thread, was called on $threadName."
    }
}
