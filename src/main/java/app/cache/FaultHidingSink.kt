/*
 * Wraps an okio Sink so that I/O failures from write, flush or close go to the onError callback
 * instead of being thrown. After the first failure, later writes drain the bytes without sending
 * them.
 */
package app.cache

import java.io.IOException
import okio.Buffer

internal class FaultHidingSink(
  private val delegate: okio.Sink,
  private val onError: (IOException) -> Unit,
) : okio.Sink {
  private var failed = false

  override fun close() {
    try {
      delegate.close()
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }

  override fun flush() {
    try {
      delegate.flush()
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }

  override fun timeout() = delegate.timeout()

  override fun write(
    source: Buffer,
    byteCount: Long,
  ) {
    // Skipping still consumes byteCount bytes from source, so callers see a normal write and their
    // buffer does not grow.
    if (failed) {
      source.skip(byteCount)
      return
    }

    try {
      delegate.write(source, byteCount)
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }
}
