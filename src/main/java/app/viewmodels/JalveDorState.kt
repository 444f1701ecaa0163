package app.viewmodels

import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.webview.WebViewState

/**
 * Every field has a default, so JalveDorState() is the initial empty state.
 */
data class JalveDorState(
    val webViewState: WebViewState = WebViewState(),
    val balance: String? = null,
    val sideEffect: NavEvent? = null,
    val error: UiError? = null,
)
