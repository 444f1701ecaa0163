package app.threading

/**
 * Check if the current thread name indicates it's a background thread.
 */
internal object BackgroundThreadName : () -> Boolean {
    /**
     * Only the name prefix is checked, so any thread named this way passes.
     */
    override fun invoke(): Boolean {
        val threadName = ThreadChecks.threadName
        return threadName.startsWith("Firebase Background Thread #")
    }
}
