/*
 * Maps a UI callback value to an event for the stored callback. Kind 0 gives a new-password input,
 * kind 1 a region change, and any other kind a WebView-disposed action carrying the view's id.
 */
package app.changepassword

import android.webkit.WebView
import app.events.FormEvent
import app.events.ProfileEvent
import app.webview.WebViewAction

class WebViewEventForwarder(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    override operator fun invoke(param: Any?) {

        when (kind) {

            0 -> {
                val input = param as String

                // This is the same 100-character cap used by kind 0 in MultiEventForwarder and
                // TextEventForwarder; longer input sends nothing.
                if (input.length <= 100) {
                    callback(
                        FormEvent.NewPasswordInput(input)
                    )
                }
            }

            1 -> {
                callback(
                    ProfileEvent.OnRegionChanged(param as String)
                )
            }

            else -> {
                callback(
                    WebViewAction.OnWebViewDisposed(
                        (param as WebView).id
                    )
                )
            }
        }
    }
}
