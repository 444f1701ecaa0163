/*
 * Defines the closed set of actions for the web view screen, covering loading and navigation,
 * opening screens or the browser, deeplinks, dialogs and indicators, web view lifecycle events and
 * session actions. Because the class is sealed, a when over WebViewAction can cover every case
 * without an else branch. Cases without data are data objects, so each is one shared instance, and
 * the rest are data classes compared by value.
 */
package app.webview

import android.net.Uri
import android.os.Bundle

sealed class WebViewAction {
    data class Load(val uri: Uri) : WebViewAction()

    data class Reload(val directBaseLoad: Boolean = false) : WebViewAction()
    data object NavigateBack : WebViewAction()
    data object NavigateForward : WebViewAction()
    data object NavigateMyBets : WebViewAction()
    /**
     * Only showButtonNavBar has no default, so every caller must set it; by default casino and
     * closeCurrent are true and fullscreen is false.
     */
    data class OpenWebViewActivity(
        val uri: Uri,
        val casino: Boolean = true,
        val closeCurrent: Boolean = true,
        val fullscreen: Boolean = false,
        val showButtonNavBar: Boolean,
    ) : WebViewAction()

    data class OpenWebScreen(val uri: Uri, val showButtonNavBar: Boolean = true) : WebViewAction()
    data object ShowLoginRequiredScreen : WebViewAction()

    data class UrlLoaded(val url: String) : WebViewAction()

    data class OnWebViewCreated(val viewId: Int, val stateRestored: Boolean) : WebViewAction()
    data class OnWebViewDisposed(val viewId: Int) : WebViewAction()

    data class OpenBrowser(val uri: Uri) : WebViewAction()
    data class OpenLogin(val loginResultUrl: String) : WebViewAction()
    data class HandleDeeplink(val uri: Uri) : WebViewAction()

    data class ResolveGoDeeplink(
        val deeplinkId: String,
        val openInNewWindow: Boolean,
        val originalUri: Uri,
    ) : WebViewAction()

    data object ShowProductChangedDialog : WebViewAction()

    data class ShowLoggedOutMessage(val message: String) : WebViewAction()

    /**
     * Carries only the three enabled flags; the visibility fields of NavButtonState are not part
     * of this action.
     */
    data class UpdateNavButtonsState(
        val reloadEnabled: Boolean,
        val forwardEnabled: Boolean,
        val backwardEnabled: Boolean,
    ) : WebViewAction()

    data class UpdateLoadingIndicatorVisibility(val visible: Boolean) : WebViewAction()

    data class SaveInstanceState(val state: Bundle) : WebViewAction()
    data object Logout : WebViewAction()

    data object ShowMaintenanceScreen : WebViewAction()

    data object OnWebViewCommandTriggered : WebViewAction()

    data object Close : WebViewAction()

    data class OnEvalJsResult(val result: String) : WebViewAction()

    /** Clears the dialog the holder shows (WebStateHolder's HideDialog branch). */
    data object HideDialog : WebViewAction()

    /** Refreshes the signed-in user while the loading indicator shows. */
    data object RefreshUser : WebViewAction()
}
