/*
 * Holds WebViews under string keys, with per-key screen-event callbacks.
 */
package app.models.interfaces

import android.webkit.WebView
import app.events.ScreenEvent

interface WebViewCache {

    operator fun get(key: String): WebView?
    fun setAuthenticationCallback(key: String, onScreenEvent: (ScreenEvent) -> Unit)
    fun remove(key: String)
    fun clear()
    fun attach(webView: WebView, key: String)
    /**
     * As a fun interface, it can be supplied as a lambda.
     */
    fun interface CacheListener {
        fun onStateChanged(isVisible: Boolean)
    }
}
