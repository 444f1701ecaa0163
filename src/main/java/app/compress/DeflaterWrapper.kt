/*
 * Keeps a raw deflater, without zlib header or trailer, that writes compressed bytes into an
 * in-memory buffer; closing the wrapper closes the sink.
 */
package app.compress

import java.io.Closeable
import java.util.zip.Deflater
import java.util.zip.Deflater.DEFAULT_COMPRESSION

import okio.Buffer
import okio.DeflaterSink

internal class DeflaterWrapper(
  val noContextTakeover: Boolean
) : Closeable {
  val buffer = Buffer()
  val deflater = Deflater(DEFAULT_COMPRESSION, true)
  val deflaterSink = DeflaterSink(buffer, deflater)

  override fun close() {
    deflaterSink.close()
  }
}
