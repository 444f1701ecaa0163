/*
 * Serves an image from an already open buffered source, with no file behind it. Every access takes
 * one lock. After close, file and openSource throw IllegalStateException. openSource returns the
 * same source on each call, and throws NullPointerException when none was given.
 */
package app.imagesource

import okio.BufferedSource
import okio.FileSystem
import okio.Path

internal class InMemoryImageSource(
    private val closeable: BufferedSource?,
    override val fileSystem: FileSystem,
    override val metadata: CachedImage.Metadata?,
) : CachedImage {

    private var isClosed = false
    private val lock = Any()

    override val file: Path?
        get() = synchronized(lock) {
            check(!isClosed) { "closed" }
            null
        }

    override fun openSource(): BufferedSource = synchronized(lock) {
        check(!isClosed) { "closed" }
        // There is no file to fall back to.
        closeable ?: throw NullPointerException()
    }

    override fun close() {
        synchronized(lock) {
            isClosed = true
            closeable?.closeQuietly()
        }
    }
}
