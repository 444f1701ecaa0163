package app.models.interfaces

/**
 * As a data class, two keys with the same string are equal and hash alike.
 */
@qa.a_2
data class WebViewCacheKey(val keyString: String)
