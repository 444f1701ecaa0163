/*
 * Renders a web screen from WebScreenUiState: the web view above an optional nav button row, plus
 * a dialog for two kinds of error, with every action leaving through one callback.
 */
package app.webview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.fillMaxSize
import app.events.NavigateBack
import app.events.ScreenEvent
import app.events.WebEvent
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.ServerMaintenanceContent

/**
 * A web screen: the web view with, when [showNavButtons] and the state's button row is visible,
 * the back/forward/reload buttons under it. Navigation the state asks for goes to
 * [sideEffectHandler]; the web view's actions and screen events go to [onStateChange] (actions as
 * WebEvent.OnWebAction); a back press with no page history left calls [onBackStackChanged].
 */
@Composable
fun WebViewScreen(
    modifier: Modifier,
    uiState: WebScreenUiState,
    showNavButtons: Boolean,
    sideEffectHandler: (NavEvent) -> Unit,
    onStateChange: (ScreenEvent) -> Unit,
    onBackStackChanged: () -> Unit,
) {
    val navEvent = uiState.navEvent
    // Keyed on the event, so the handler runs once per new value; recomposition with the same
    // event does not repeat it, and null does nothing. Setting navEvent back to null after
    // handling is the state owner's job.
    LaunchedEffect(navEvent) {
        if (navEvent != null) sideEffectHandler(navEvent)
    }
    val onAction: (WebViewAction) -> Unit = { action -> onStateChange(WebEvent.OnWebAction(action)) }
    val screenState = uiState.screenState
    Column(modifier) {
        // weight(1f) gives the web view all the height the button row does not take; created and
        // disposed views are reported with their id, and creation also with whether state was
        // restored.
        WebView(
            modifier = Modifier.fillMaxWidth().weight(1f),
            webViewState = screenState,
            onLoaded = { webView, stateRestored -> onAction(WebViewAction.OnWebViewCreated(webView.id, stateRestored)) },
            onRelease = { webView -> onAction(WebViewAction.OnWebViewDisposed(webView.id)) },
            onAction = onAction,
            onScreenEvent = { event -> if (event is NavigateBack) onBackStackChanged() else onStateChange(event) },
        )
        if (showNavButtons && screenState.navButtonState.buttonRowVisible) {
            navButtons(Modifier.fillMaxWidth(), screenState.navButtonState, onAction)
        }
    }
    val error = uiState.error
    // Only Generic and ServerMaintenance errors show a dialog; any other error shows nothing here.
    // Dismissing by back press or tapping outside sends HideDialog, as the button does.
    if (error is UiError.Generic) {
        AlertDialog(
            onDismissRequest = { onAction(WebViewAction.HideDialog) },
            title = { Text(error.title) },
            text = { Text(error.description) },
            confirmButton = {
                if (error.hasButton) {
                    // Without hasButton there is no confirm button, so only a dismiss request
                    // hides the dialog.
                    TextButton(onClick = { onAction(WebViewAction.HideDialog) }) { Text(error.buttonActionTitle) }
                }
            },
        )
    } else if (error is UiError.ServerMaintenance) {
        // usePlatformDefaultWidth false lets the maintenance content fill the whole screen width.
        Dialog({ onAction(WebViewAction.HideDialog) }, DialogProperties(usePlatformDefaultWidth = false)) { ServerMaintenanceContent(Modifier.fillMaxSize()) }
    }
}
