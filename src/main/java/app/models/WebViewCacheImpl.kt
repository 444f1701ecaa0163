package app.models

import android.webkit.WebView
import app.events.ScreenEvent
import app.events.WebEvent
import app.models.interfaces.SessionModel
import app.models.interfaces.WebViewCache
import app.util.AuthChangeMapper
import app.util.AuthenticationChange
import app.util.mapAuthenticationChange
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the web views of screens that are reopened often (keyed by their screen), so that their
 * page and state survive leaving the screen.
 *
 * Each cached view may carry a listener for the user's authentication state: when that changes,
 * [notifyAuthenticationChanged] tells each view's screen with [WebEvent.AuthenticationChanged], so
 * that the page is loaded again for the new state. The cache follows [session]'s log-ins and
 * log-outs in [scope].
 */
class WebViewCacheImpl(session: SessionModel, scope: CoroutineScope) : WebViewCache {

    private val cache = LinkedHashMap<String, CachedWebView>()

    init {
        scope.launch {
            session.walletsFlow.mapAuthenticationChange().collect(AuthChangeMapper<IwSession> {
                if (it != AuthenticationChange.NO_CHANGE) notifyAuthenticationChanged(it == AuthenticationChange.AUTHENTICATED)
            })
        }
    }

    @Synchronized
    override operator fun get(key: String): WebView? = cache[key]?.webView

    /** Caches [webView] under [key]; a view cached under that key before is destroyed. */
    @Synchronized
    override fun attach(webView: WebView, key: String) {
        val previous = cache.put(key, CachedWebView(webView, WebViewCache.CacheListener { }))
        if (previous != null && previous.webView !== webView) previous.webView.destroy()
    }

    /** Sends the screen of the view cached under [key] an event when the authentication changes. */
    @Synchronized
    override fun setAuthenticationCallback(key: String, onScreenEvent: (ScreenEvent) -> Unit) {
        val cached = cache[key] ?: return
        cache[key] = cached.copy(
            authenticationChangeCallback = WebViewCache.CacheListener { isAuthenticated ->
                onScreenEvent(WebEvent.AuthenticationChanged(isAuthenticated))
            }
        )
    }

    /** Tells every cached view's screen that the user is now (not) authenticated. */
    fun notifyAuthenticationChanged(isAuthenticated: Boolean) {
        val listeners = synchronized(this) { cache.values.map { it.authenticationChangeCallback } }
        listeners.forEach { it.onStateChanged(isAuthenticated) }
    }

    /** Drops and destroys the view cached under [key], if any. */
    @Synchronized
    override fun remove(key: String) {
        cache.remove(key)?.webView?.destroy()
    }

    /** Drops and destroys every cached view. */
    @Synchronized
    override fun clear() {
        cache.values.forEach { it.webView.destroy() }
        cache.clear()
    }
}
