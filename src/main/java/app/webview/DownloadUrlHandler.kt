package app.webview

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Download listener's handler: a download URL is loaded as a WebViewAction.Load on the web view's
 * action flow. tryEmit never suspends; without free buffer space the action is dropped.
 */
class DownloadUrlHandler(
    private val actionFlow: MutableSharedFlow<WebViewAction>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        actionFlow.tryEmit(WebViewAction.Load(Uri.parse(url)))
    }
}
