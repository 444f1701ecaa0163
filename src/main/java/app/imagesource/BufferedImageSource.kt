/*
 * Exposes a file on an okio FileSystem as a CachedImage, with all state guarded by one lock. The
 * first openSource call opens and buffers the file, and later calls return that same source. close
 * marks the image closed and then quietly closes the source and the closeable. After that, file
 * and openSource fail their check with IllegalStateException.
 */
package app.imagesource

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class BufferedImageSource(
    private val path: Path,
    override val fileSystem: FileSystem,
    private val cacheKey: String?,
    private val closeable: AutoCloseable?,
) : CachedImage {

    private var isClosed = false
    private var bufferedSource: BufferedSource? = null
    private val lock = Any()

    override val file: Path?
        get() = synchronized(lock) {
            check(!isClosed) { "closed" }
            path
        }

    override val metadata: CachedImage.Metadata?
        get() = null

    override fun openSource(): BufferedSource = synchronized(lock) {
        check(!isClosed) { "closed" }
        bufferedSource ?: fileSystem.source(path).buffer().also { bufferedSource = it }
    }

    override fun close() {
        synchronized(lock) {
            isClosed = true
            bufferedSource?.closeQuietly()
            closeable?.closeQuietly()
        }
    }
}
