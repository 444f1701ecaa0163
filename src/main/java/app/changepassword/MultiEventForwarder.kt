/*
 * Turns a raw UI value into an event and passes it to the stored callback. The kind picks the
 * event: password input, sport-row scroll position, WebView disposal, or dialing-code change. The
 * parameter is cast to whatever type that kind expects, and a mismatch throws.
 */
package app.changepassword

import android.webkit.WebView
import app.adaptive.ScrollPosition
import app.events.FormEvent
import app.events.ProfileEvent
import app.events.UpdateScrollPositionEvent
import app.webview.WebViewAction

class MultiEventForwarder(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    override operator fun invoke(param: Any?) {

        when (kind) {

            0 -> {
                val input = param as String

                // Longer strings are dropped without any callback; for example, a 100-character
                // string is forwarded but a 101-character one produces no event.
                if (input.length <= 100) {
                    callback(
                        FormEvent.PasswordInput(input)
                    )
                }
            }

            1 -> {
                callback(
                    UpdateScrollPositionEvent(
                        key = "KEY_SPORT_ROW",
                        position = param as ScrollPosition
                    )
                )
            }

            2 -> {
                callback(
                    WebViewAction.OnWebViewDisposed(
                        (param as WebView).id
                    )
                )
            }

            else -> {
                callback(
                    ProfileEvent.OnDialingCodeChanged(param as String)
                )
            }
        }
    }
}
