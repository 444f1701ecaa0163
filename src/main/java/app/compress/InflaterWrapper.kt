/*
 * Keeps a raw inflater, without zlib header, that reads from an in-memory buffer through a
 * buffered source; closing the wrapper closes that source.
 */
package app.compress

import java.io.Closeable
import java.util.zip.Inflater

import okio.Buffer
import okio.InflaterSource
import okio.Source
import okio.buffer

internal class InflaterWrapper(
  val noContextTakeover: Boolean
) : Closeable {
  val buffer = Buffer()
  val inflater = Inflater(true)
  val inflaterSource = InflaterSource((buffer as Source).buffer(), inflater)

  override fun close() {
    inflaterSource.close()
  }
}
