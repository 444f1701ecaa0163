package app.urls

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Resolves [url] against [baseUrl]: a relative path ("/de/payin", "payin") gets the base's scheme
 * and host, an absolute http(s) URL is kept as it is. A URL that does not resolve (another scheme,
 * or a base that is no http(s) URL) is returned unchanged.
 */
fun toAbsoluteUrl(baseUrl: HttpUrl, url: String): String =
    baseUrl.resolve(url)?.toString() ?: url

/**
 * The same for a base URL given as text.
 */
fun toAbsoluteUrl(baseUrl: String, url: String): String =
    baseUrl.toHttpUrlOrNull()?.let { toAbsoluteUrl(it, url) } ?: url
