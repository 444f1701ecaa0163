package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adaptive.ErrorButton
import app.callbacks2.AppText
import app.webview.WebViewAction
import app.events.ScreenEvent
import app.events.TransactionEvent2
import androidx.compose.foundation.layout.Box
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.ui.effects.NavEvent
import app.viewmodels.JalveDorState
import app.webview.WebView

/**
 * The bet slip screen: an optional header text above a web view.
 *
 * @param state The [JalveDorState] that the bet slip is in.
 * @param modifier The [Modifier] modifier to apply to this composable.
 * @param onEvent The [onEvent] function to invoke to process the [ScreenEvent].
 * @param onSelected Receives the [NavEvent] side effect of the [state].
 * @param onWebViewEvent Receives the [WebViewAction]s of the web view.
 */
@Composable
fun JalveDorScreen(
    state: JalveDorState,
    modifier: Modifier = Modifier,
    onEvent: (ScreenEvent) -> Unit,
    onSelected: (NavEvent) -> Unit,
    onWebViewEvent: (WebViewAction) -> Unit
) {
    // Back goes to the web view, whose own back handler walks its page history.
    // Each new side effect is delivered once; an equal value does not relaunch it, and null is
    // skipped.
    LaunchedEffect(state.sideEffect) {
        state.sideEffect?.let(onSelected)
    }
    ErrorButton(
        onErrorButtonClick = remember(onEvent) { { event: ScreenEvent -> onEvent(event) } },
        modifier = modifier,
        uiError = state.error,
        isLoading = state.webViewState.loading,
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // Background comes before the inset padding, so the header colour fills the status
                // bar area. Clickable comes after it, so only the area below the status bar reacts
                // to clicks. The inner padding comes after clickable and sits inside the click
                // area. With no balance (logged out), a bare header strip takes its place.
                state.balance?.let { balance ->
                    AppText(
                        balance,
                        Modifier
                            .background(AppColors.headerBackground)
                            .windowInsetsPadding(
                                WindowInsets.statusBars.only(
                                    WindowInsetsSides.Top + WindowInsetsSides.Horizontal
                                )
                            )
                            .clickable(
                                onClick = remember(onEvent) { { onEvent(TransactionEvent2.OpenTransaction) } }
                            )
                            .padding(
                                horizontal = LocalAppDimens.current.horizontalPadding,
                                vertical = LocalAppDimens.current.verticalPadding
                            )
                            .fillMaxWidth(),
                        fontWeight = FontWeight.Bold
                    )
                } ?: Box(Modifier.background(AppColors.headerBackground).fillMaxWidth()) {
                    // Keeps the status bar area covered while there is no header text
                    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars).fillMaxWidth())
                }
                // weight(1f) gives the web view all the height left below the header. The creation
                // callback passes on the view id and whether its state was restored.
                WebView(
                    Modifier.fillMaxWidth().weight(1f),
                    state.webViewState,
                    remember(onWebViewEvent) {
                        { webView, cursorVisibility ->
                            onWebViewEvent(
                                WebViewAction.OnWebViewCreated(
                                    viewId = webView.id,
                                    stateRestored = cursorVisibility
                                )
                            )
                        }
                    },
                    remember(onWebViewEvent) { { webView: android.webkit.WebView -> onWebViewEvent(WebViewAction.OnWebViewDisposed(webView.id)) } },
                    onWebViewEvent
                )
            }
        }
    )
}
