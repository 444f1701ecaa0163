package app.threading

/**
 * Check if the current thread name indicates it's a blocking thread.
 */
internal object BlockingThreadName : () -> Boolean {
    /**
     * Only the name prefix is checked, so any thread named this way passes.
     */
    override fun invoke(): Boolean {
        val threadName = ThreadChecks.threadName
        return threadName.startsWith("Firebase Blocking Thread #")
    }
}
