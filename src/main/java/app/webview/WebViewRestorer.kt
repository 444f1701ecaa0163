/*
 * Applies the current webViewCommands to the held WebView through a WebViewCommandHandler that
 * reports back via onAction and the action flow.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.util.JsonUtils2
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.MutableSharedFlow

class WebViewRestorer(
    private val webViewState: WebViewState,
    private val webViewHolder: MutableState<WebView?>,
    private val onAction: (WebViewAction) -> Unit,
    private val _actionFlow: MutableSharedFlow<WebViewAction>
) {
    fun restore() {
        val objectMapper: ObjectMapper = JsonUtils2.mapper
        val webView = webViewHolder.value
        val webViewCommands = webViewState.webViewCommands
        val commandHandler = WebViewCommandHandler(
            onAction,
            _actionFlow
        )
        // Nothing runs while either value is null, for example when the effect fires before the
        // factory has published a view.
        if (webView != null && webViewCommands != null) {
            commandHandler(webView, webViewCommands)
        }
    }
}
