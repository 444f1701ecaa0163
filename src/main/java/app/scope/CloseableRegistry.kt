package app.scope

import app.util.TypefaceResolver

/**
 * Holds a lock object, [AutoCloseable] instances stored by key or without one, and whether it
 * has been closed.
 */
class CloseableRegistry {

    /**
     * Volatile, so a close made on one thread is seen by readers on other threads.
     */
    @Volatile var closed: Boolean = false

    val store = TypefaceResolver(7)
    val closeablesByKey: MutableMap<String, AutoCloseable> = LinkedHashMap()
    /**
     * Insertion order is kept, and a null entry is allowed.
     */
    val closeables: MutableSet<AutoCloseable?> = LinkedHashSet()

    companion object {
        /**
         * Closes the given [closeable] if it is not null; a failure is rethrown wrapped in a
         * [RuntimeException].
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // Wrapping turns a checked close failure into an unchecked one, which still
                // reaches the caller.
                throw RuntimeException(e)
            }
        }
    }
}
