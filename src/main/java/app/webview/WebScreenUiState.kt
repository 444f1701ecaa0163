package app.webview

import app.ui.error.UiError
import app.ui.effects.NavEvent

/**
 * What a web screen shows: the web view's state from WebStateHolder, the error dialog it asks for
 * (null when none) and the navigation it asks for (null when none, or once handled).
 */
data class WebScreenUiState(
    val screenState: WebViewState,
    val error: UiError? = null,
    val navEvent: NavEvent? = null,
)
