/*
 * Builds or reuses the WebView that the Compose AndroidView hosts. When the cache key finds a
 * cached view, that view is detached from any old parent and resumed. Otherwise a new view is
 * created, registered in the cache, and set up with JavaScript, DOM storage, multiple windows, a
 * page-to-app message bridge and the Adjust bridge. Either way, the view then gets this
 * composition's chrome and web clients, the authentication callback and a download listener that
 * feeds the action flow. It is published through webViewHolder before onLoaded runs, and saved
 * state is restored only into a newly built view.
 */
package app.webview

import app.logging.Logger
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.adjust.sdk.webbridge.AdjustBridge
import app.events.ScreenEvent
import app.models.interfaces.WebViewCache
import kotlinx.coroutines.flow.MutableSharedFlow

class WebViewFactory(
    private val cacheKey: String?,
    private val webViewCache: WebViewCache,
    private val params: FrameLayout.LayoutParams,
    private val webViewState: WebViewState,
    private val chromeClient: WebViewChromeClient,
    private val webViewClient: AppWebViewClient,
    private val onScreenEvent: (ScreenEvent) -> Unit,
    private val onLoaded: (WebView, Boolean) -> Unit,
    private val _actionFlow: MutableSharedFlow<WebViewAction>,
    private val webViewHolder: MutableState<WebView?>
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        Logger.log("AndroidView - WebView logging: START webView compose factory")

        // Stays false on the cached path and decides below whether saved instance state is
        // restored.
        var isNewWebView = false

        // A cached view was paused by the releaser and is resumed for reuse; a screen that still
        // shows it (the one being left) gives it up. Otherwise a new view is built and configured.
        val webView = cacheKey?.let { webViewCache[it] }?.apply { (parent as? ViewGroup)?.removeView(this); onResume() } ?: run {

            isNewWebView = true

            WebView(context).apply {

                id = View.generateViewId()

                // Registers the new view under the key, so a later factory call with the same key
                // reuses it instead of building another.
                cacheKey?.let { webViewCache.attach(this, it) }

                Logger.log("AndroidView - WebView logging: START webView configuration")

                clipToOutline = true
                layoutParams = params

                // clear all caches
                clearCache(true)

                settings.apply {
                    @Suppress("SetJavaScriptEnabled")
                    javaScriptEnabled = true

                    javaScriptCanOpenWindowsAutomatically = true
                    loadsImagesAutomatically = true
                    domStorageEnabled = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }

                // allow opening new windows
                settings.setSupportMultipleWindows(true)

                // add javascript interface for messages
                // from the page back to android
                addJavascriptInterface(
                    WebMessageBridge(webViewState.jsEventHandler),
                    "appInterface"
                )

                AdjustBridge.registerAndGetInstance(context.applicationContext as Application, this)

                Logger.log("AndroidView - WebView logging: END webView configuration")
            }
        }

        // Set on both paths, so a reused view takes this composition's clients instead of those of
        // the screen it was shown on before.
        webView.webChromeClient = chromeClient
        webView.webViewClient = webViewClient

        cacheKey?.let {
            webViewCache.setAuthenticationCallback(it, onScreenEvent)
        }

        // forward downloads to the action flow
        webView.setDownloadListener(
            WebDownloadListener(
                webView,
                DownloadUrlHandler(_actionFlow)
            )
        )

        // Publishing the view changes the holder's value, which the command effect in the
        // composable is keyed on, so pending commands can then run against this view.
        webViewHolder.value = webView

        // The flag is true only for a saved state that is present and non-empty; a null state or
        // an empty bundle gives false. onLoaded runs before restoreState below.
        onLoaded(
            webView,
            webViewState.instanceState?.isEmpty == false
        )

        // restore the saved state into a newly created WebView
        webViewState.instanceState?.also { savedInstanceState ->
            Logger.log("AndroidViewRestore InstanceState")
            // Only a view built in this call gets the saved state; a cached view is returned with
            // the page it already holds.
            if (isNewWebView) {
                webView.restoreState(
                    savedInstanceState
                )
            }
        }

        Logger.log("AndroidViewWebView logging: END webView compose factory")

        return webView
    }
}
