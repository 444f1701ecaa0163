package url

import okhttp3.HttpUrl

/**
 * The base URL followed by [pathAndQuery] with exactly one slash between them, e.g.
 * "https://host/" and "/de/payin?x=1" give "https://host/de/payin?x=1".
 */
fun HttpUrl.endAsWithoutSlash(pathAndQuery: String): String =
    toString().trimEnd('/') + "/" + pathAndQuery.trimStart('/')
