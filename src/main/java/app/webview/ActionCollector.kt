/*
 * Logs each collected WebViewAction, then hands it unchanged to the onAction callback.
 */
package app.webview

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
    private val onAction: (WebViewAction) -> Unit
) : FlowCollector<WebViewAction> {
    override suspend fun emit(value: WebViewAction) {
        Logger.log("collect actionSink event: $value")
        onAction(value)
    }
}
