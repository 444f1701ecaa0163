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

import app.adaptive.BaseScreen
import app.events.ScreenEvent
import app.inquiry.getInquiryOriginLocalizedString
import app.nav.InquiryOrigin
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.ui.effects.BindNavigation
import app.ui.effects.NavEvent
import androidx.compose.ui.res.stringResource
import app.viewmodels.SlotsViewModel.SlotsScreenState
import app.webview.NavButtons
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
  // System back is routed through onScreenEvent as BackNavigation.
  BindNavigation(onBack = { onScreenEvent.invoke(ScreenEvent.BackNavigation) })

  // Keyed on the side effect, so each new NavEvent is passed to onSelect once. Recomposing with
  // the same value does not resend it, and null sends nothing.
  LaunchedEffect(state.sideEffect) {
    state.sideEffect?.let { event -> onSelect(event) }
  }

  // The error display and the panic button are driven by state. Forwarding from the error view is
  // reported as ErrorForward.
  BaseScreen(
    onForward = { onScreenEvent.invoke(ScreenEvent.ErrorForward) },
    modifier = modifier,
    errorState = state.error,
    showPanicButton = state.webViewState.showPanicButton,
  ) {
    Column(modifier = Modifier.fillMaxSize()) {
      // Tapping anywhere on the banner row sends the Settings event.
      if (state.showBanner) {
        // Clickable banner shown above the web content
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onScreenEvent(ScreenEvent.Settings) })
            .background(AppColors.bannerBackground)
            .padding(LocalAppDimens.current.contentPadding),
          horizontalArrangement = Arrangement.spacedBy(
            LocalAppDimens.current.itemSpacing,
            Alignment.CenterHorizontally
          ),
          verticalAlignment = Alignment.CenterVertically,
        ) {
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
        // imePadding keeps the web content clear of the on-screen keyboard when a page field takes
        // focus.
        WebView(
          modifier = Modifier.fillMaxWidth().imePadding(),
          state = state.webViewState,
          onWebViewCreated = { webView, isReady ->
            onWebViewAction(
              WebViewAction.OnWebViewCreated(
                id = webView.id,
                isReady = isReady
              )
            )
          },
          onAlert = {
            onWebViewAction(WebViewAction.Alert(text = it.content, tagString = it.tag))
          },
          onWebAction = onWebViewAction,
          onScreenEvent = onScreenEvent,
          title = getInquiryOriginLocalizedString(origin = InquiryOrigin.CASINO),
        )

        // The nav buttons are composed only while navButtonState is visible.
        if (state.webViewState.navButtonState.isVisible) {
          NavButtons(
            state = state.webViewState.navButtonState,
            modifier = Modifier.fillMaxWidth(),
            onAction = onWebViewAction
          )
        }
      }
    }
  }
}
