package app.webview

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each default construction creates a new handler with its own Main-dispatcher scope. copy() keeps
 * the existing one.
 */
data class WebViewState(
    val webViewCommands: WebViewCommand? = null,
    val instanceState: Bundle? = null,
    val isRootNavigation: Boolean = false,
    val loading: Boolean = false,
    val navButtonState: NavButtonState = NavButtonState(),
    val jsEventHandler: JsBridgeEventHandler = JsBridgeEventHandler(
        scope = CoroutineScope(Dispatchers.Main),
        false,
        false
    ),
    val webViewClientLocator: () -> AppWebViewClient = { AppWebViewClient(false) }
)

/**
 * The web screen's state as WebStateHolder builds it; inside the holder the name WebViewState is
 * taken by its nested web-view bookkeeping class.
 */
typealias WebScreenState = WebViewState
