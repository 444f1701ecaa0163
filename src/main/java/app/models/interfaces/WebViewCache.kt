package app.models.interfaces

import android.webkit.WebView

interface WebViewCache {

    fun get(key: String): WebView?
    fun put(key: String, value: WebViewConfig)
    fun remove(key: String)
    fun clear()
    fun attach(webView: WebView, key: String)
    /**
     * As a fun interface, a lambda can be passed wherever a listener is expected.
     */
    fun interface CacheListener {
        fun onStateChanged(isVisible: Boolean)
    }
}
