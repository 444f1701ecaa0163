package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client for popup windows: it never loads a URL itself but hands every
 * requested URL to the chrome client and cancels the load.
 */
class UrlOverrideClient(
    private val chromeClient: WebViewChromeClient,
) : WebViewClient() {
    /**
     * Returning true cancels every load in this WebView. A request without a URL is dropped rather
     * than loaded.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        request.url?.toString()?.let(chromeClient::dispatchUrl)
        return true
    }
}
