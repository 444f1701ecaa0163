package app.imagesource

import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * The owner must close it; the shown implementations throw IllegalStateException from file and
 * openSource once closed.
 */
interface CachedImage : AutoCloseable {

    /** The file of this image, or null if it has none. */
    val file: Path?

    /** The file system that contains [file]. */
    val fileSystem: FileSystem

    /** Returns a buffered source for this image. It is closed together with this image. */
    fun openSource(): BufferedSource

    /** Metadata of this image, if any. */
    val metadata: Metadata?

    abstract class Metadata
}
