/*
 * A factory builds a suspending decoder from a cache entry and options, or returns null.
 */
package app.imagesource

import app.cache.CacheEntry

interface ImageDecoder {
    suspend fun decode(): Any?
    fun interface ImageDecoderFactory {
        fun create(source: CacheEntry, options: RequestOptions): ImageDecoder?
    }
}
