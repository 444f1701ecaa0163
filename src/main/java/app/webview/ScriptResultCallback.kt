/*
 * Wraps a JavaScript evaluation result in an OnEvalJsResult action and tries to emit it on the
 * shared action flow without suspending.
 */
package app.webview

import android.webkit.ValueCallback
import kotlinx.coroutines.flow.MutableSharedFlow

class ScriptResultCallback(
    private val channel: MutableSharedFlow<WebViewAction>
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        channel.tryEmit(WebViewAction.OnEvalJsResult(value!!))
    }
}
