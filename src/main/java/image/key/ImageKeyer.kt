/*
 * Contract for turning image request data into an optional cache key string.
 */
package image.key

import request.KeyContext

interface ImageKeyer<T : Any> {

    fun key(data: T, options: KeyContext): String?
}
