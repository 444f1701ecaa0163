/*
 * Shows a web page inside the shared error and loading wrapper, with an optional clickable banner
 * above it and navigation buttons below it. Everything comes from SlotsScreenState, and nothing is
 * kept here, so each change arrives as a new state from the caller. User input goes back through
 * three callbacks: screen events for closing, the banner dialog and error buttons; web view
 * actions; and navigation side effects.
 */
package app.ui.slots

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.adaptive.ErrorButton
import androidx.activity.compose.BackHandler
import app.events.CloseEvent
import app.events.ShowCalveTroDialog
import app.models.interfaces.keyStringOrNull
import app.events.ScreenEvent
import app.nav.InquiryOrigin
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.ui.effects.NavEvent
import androidx.compose.ui.res.stringResource
import app.viewmodels.SlotsViewModel.SlotsScreenState
import app.webview.navButtons
import app.webview.WebView
import app.webview.WebViewAction

@Composable
fun SlotsScreen(
  state: SlotsScreenState,
  modifier: Modifier,
  onScreenEvent: (ScreenEvent) -> Unit,
  onSelect: (event: NavEvent) -> Unit,
  onWebViewAction: (WebViewAction) -> Unit,
) {
  // System back (when the web view has no page to go back to) closes the screen.
  BackHandler { onScreenEvent.invoke(CloseEvent) }

  // This runs again each time the side effect changes and passes a non-null value to onSelect once
  // for that change. A null does nothing, and the same value repeated does not fire again.
  LaunchedEffect(state.sideEffect) {
    state.sideEffect?.let { event -> onSelect(event) }
  }

  // The error display and the loading overlay are driven by state. The error's button forwards
  // the error's action event.
  ErrorButton(
    onErrorButtonClick = onScreenEvent,
    modifier = modifier,
    uiError = state.error,
    isLoading = state.webViewState.loading,
  ) {
    // The banner, when shown, takes its natural height, and the inner column fills the height that
    // is left.
    Column(modifier = Modifier.fillMaxSize()) {
      // Tapping anywhere on the banner row asks for the casino support dialog.
      if (state.showPanicButton) {
        // Clickable banner shown above the web content
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onScreenEvent(ShowCalveTroDialog) })
            .background(AppColors.bannerBackground)
            .padding(LocalAppDimens.current.contentPadding),
          horizontalArrangement = Arrangement.spacedBy(
            LocalAppDimens.current.itemSpacing,
            Alignment.CenterHorizontally
          ),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Icon size, spacing and padding come from LocalAppDimens, so changing those dimensions
          // restyles the whole banner.
          Image(
            painter = painterResource(2131231043),
            contentDescription = "",
            modifier = Modifier.size(LocalAppDimens.current.iconSize),
          )
          Text(
            text = stringResource(2131886267),
            color = AppColors.bannerText,
          )
        }
      }

      Column(
        modifier = Modifier.fillMaxSize()
      ) {
        // weight(1f) gives the web view all the height the nav buttons leave, and imePadding keeps
        // its content above the soft keyboard. The owner gets the view id on load, with whether
        // earlier state was restored, and gets it again on release.
        WebView(
          modifier = Modifier.fillMaxWidth().weight(1f).imePadding(),
          webViewState = state.webViewState,
          onLoaded = { webView, stateRestored ->
            onWebViewAction(
              WebViewAction.OnWebViewCreated(
                viewId = webView.id,
                stateRestored = stateRestored
              )
            )
          },
          onRelease = { webView -> onWebViewAction(WebViewAction.OnWebViewDisposed(webView.id)) },
          onAction = onWebViewAction,
          onScreenEvent = onScreenEvent,
          cacheKey = InquiryOrigin.CASINO.keyStringOrNull(),
        )

        // The nav buttons are composed only while the button row is visible.
        if (state.webViewState.navButtonState.buttonRowVisible) {
          // This gets the same action callback as the web view, so its presses reach the owner by
          // the same path.
          navButtons(
            navButtonState = state.webViewState.navButtonState,
            modifier = Modifier.fillMaxWidth(),
            onAction = onWebViewAction
          )
        }
      }
    }
  }
}
