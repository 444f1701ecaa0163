/*
 * A sealed matcher that tells whether a file extension is supported, with two shared instances.
 */
package app.imagesource

sealed interface ImageFormatMatcher {
    fun isSupported(extension: String): Boolean
    companion object {
        val DEFAULT_MATCHER = DefaultFormatMatcher()
        val FALLBACK_MATCHER = FallbackFormatMatcher()
    }
}
