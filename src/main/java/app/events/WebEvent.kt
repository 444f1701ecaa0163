/*
 * Screen events for a web view screen: reload, resume, login changes, new arguments, a second URL,
 * web view actions, plus internal load and script calls.
 */
package app.events

import android.net.Uri
import app.webview.WebViewAction
import com.belmenix.app.nav.params.concrete.WebScreenParam

sealed class WebEvent : ScreenEvent() {
    data object ReloadInitialUrl : WebEvent()
    data object OnScreenResume : WebEvent()
    data class AuthenticationChanged(val isAuthenticated: Boolean) : WebEvent()
    data class OnNewWebArguments(val args: WebScreenParam) : WebEvent()
    data class UpdateSecondUrl(val url: String) : WebEvent()
    data class OnWebAction(val action: WebViewAction) : WebEvent()
    internal data class Load(val uri: Uri) : WebEvent()
    /**
     * Default script reports whether App.exitGame is a function, as exitGameDefined.
     */
    internal data class CallJS(
        val js: String =
            """(function(){let result = typeof App.exitGame === "function"; return {exitGameDefined: result}})()""",
    ) : WebEvent()
}
