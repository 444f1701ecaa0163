/*
 * Image metadata that carries an optional format name and a byte length.
 */
package app.imagesource

class FileMetadata(val format: String?, val byteLength: Int) : CachedImage.Metadata()
