/*
 * Runs when Compose releases the hosted WebView. It clears the holder and reports any non-empty
 * saved state as a SaveInstanceState action. It then either pauses a cached view for reuse, or
 * hands an uncached one to onRelease, unregisters the Adjust bridge and destroys it.
 */
package app.webview

import app.logging.Logger
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.adjust.sdk.webbridge.AdjustBridge

class WebViewReleaser(
    private val onActionSink: (WebViewAction) -> Unit,
    private val cacheKey: String?,
    private val onRelease: (WebView) -> Unit,
    private val webViewHolder: MutableState<WebView?>
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        //WebView compose view release callback
        Logger.log("AndroidView - Release WebView")

        webViewHolder.value = null

        // save the WebView state
        if (webView.url != null) {
            // saveState fills the new bundle; a view with no URL is skipped.
            val bundle = Bundle().also(webView::saveState)
            if (!bundle.isEmpty) {
                onActionSink(WebViewAction.SaveInstanceState(bundle))
            }
        }

        if (cacheKey != null) {
            webView.onPause()
        } else {
            onRelease(webView)
            AdjustBridge.unregister()
            webView.destroy()
        }
    }
}
