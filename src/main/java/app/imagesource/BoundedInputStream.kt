/*
 * Forwards every read, skip and close to the wrapped stream and keeps only its own available()
 * count. That count stays at its starting value until any read overload returns -1, and then it
 * drops to 0.
 */
package app.imagesource

import java.io.InputStream

internal class BoundedInputStream(private val source: InputStream) : InputStream() {
    private var remaining = 1073741824 // 1 GiB

    override fun available(): Int = remaining

    override fun close() {
        source.close()
    }

    override fun read(): Int {
        val result = source.read()
        if (result == -1) remaining = 0
        return result
    }

    override fun read(buffer: ByteArray): Int {
        val result = source.read(buffer)
        if (result == -1) remaining = 0
        return result
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val result = source.read(buffer, offset, length)
        if (result == -1) remaining = 0
        return result
    }

    /**
     * Skipping never changes remaining, so only a read can make available() report the end of the
     * stream.
     */
    override fun skip(count: Long): Long = source.skip(count)
}
