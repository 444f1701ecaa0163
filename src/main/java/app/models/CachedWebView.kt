/*
 * Holds a WebView together with its WebViewCache.CacheListener callback as one value.
 */
package app.models

import android.webkit.WebView
import app.models.interfaces.WebViewCache

data class CachedWebView(
    val webView: WebView,
    val authenticationChangeCallback: WebViewCache.CacheListener
)
