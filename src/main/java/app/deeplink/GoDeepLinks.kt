package app.deeplink

import android.net.Uri
import okhttp3.HttpUrl

/**
 * True for a "go" link of the site: a URL under [baseUrl] whose path ends in "/go" (the server's
 * `/{culture}/go?dl=` deep-link endpoint, see BelmenixApi.getGoDeeplink). Its "dl" parameter is
 * resolved through that endpoint instead of being loaded in the web view.
 */
fun Uri.isDeepLink(baseUrl: HttpUrl): Boolean =
    toString().startsWith(baseUrl.toString()) && lastPathSegment == "go"
