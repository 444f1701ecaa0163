/*
 * Serves as a one-argument callback whose behaviour is chosen by kind. Kind 0 writes the argument
 * into a SlotsViewModel's error state. Any other kind parses the argument as a URL string and
 * tries to emit a load action, without suspending. The target must match the kind, or the cast
 * throws.
 */
package app.viewmodels

import android.net.Uri
import app.ui.error.UiError
import app.webview.WebViewAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update

private class WebViewUrlHandler(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    override operator fun  invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as UiError?
                (target as SlotsViewModel).errorState.update { error }
            }
            else -> {
                val url = p1 as String
                val uri = Uri.parse(url)
                val action = WebViewAction.Load(uri)
                (target as MutableSharedFlow<WebViewAction>).tryEmit(action)
            }
        }
    }
}
