/*
 * Gives cache keys identity by their cacheKey string alone, so keys with equal strings are equal
 * and hash alike, whatever their payload.
 */
package app.cache2

abstract class CacheKey {
    abstract val cacheKey: String
    abstract val payload: Any

    final override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else
            other is CacheKey && cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString(): String {
        return "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
    }
}
