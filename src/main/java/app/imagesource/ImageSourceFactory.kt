/*
 * Wraps a path, its file system and an optional disk cache entry in a BufferedImageSource, which
 * closes that entry when the source closes.
 */
package app.imagesource

import app.cache.DiskCache
import okio.FileSystem
import okio.Path

internal object ImageSourceFactory {
    fun createSource(
        file: Path,
        fileSystem: FileSystem,
        cacheKey: String? = null,
        closeable: DiskCache.Entry? = null,
    ): BufferedImageSource = BufferedImageSource(file, fileSystem, cacheKey, closeable)
}
