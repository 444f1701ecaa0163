/*
 * Closes every wrapped Closeable in list order, even after one throws, collecting each failure in
 * an ErrorCollector and then calling throwIfAny.
 */
package app.util

import java.io.Closeable

class CompositeCloseable(private val closeables: List<Closeable>) : Closeable {
    override fun close() {
        val acc = ErrorCollector()
        for (closeable in closeables) {
            try {
                closeable.close()
            } catch (t: Throwable) {
                (acc.errors as ArrayList<Throwable>).add(t)
            }
        }
        acc.throwIfAny()
    }
}
