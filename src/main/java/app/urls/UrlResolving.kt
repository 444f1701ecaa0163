package app.urls

import okhttp3.HttpUrl

/**
 * The absolute address of [url] against this base: a path ("/register", "en/slots") is resolved
 * against the base, an absolute address stays as it is. A link okhttp can't resolve is returned
 * unchanged.
 */
fun HttpUrl.resolveUrl(url: String): String = resolve(url)?.toString() ?: url

/** [url] resolved against [baseUrl], see [resolveUrl]. */
fun buildUrl(baseUrl: HttpUrl, url: String): String = baseUrl.resolveUrl(url)
