package app.links

import android.net.Uri
import app.deeplink.isDeepLink
import okhttp3.HttpUrl

/**
 * A link to the site's "go" endpoint, whose "dl" parameter names the deep link to resolve
 * (see app.deeplink.isDeepLink).
 */
fun Uri.isDownloadUrl(baseUrl: HttpUrl): Boolean = isDeepLink(baseUrl)
