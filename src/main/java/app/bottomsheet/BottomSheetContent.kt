/*
 * Shows a web page inside a bottom sheet at 70% of the screen height. BottomSheetContent builds
 * one WebStateHolder per URL and collects its state. It passes that state to WebView and wires the
 * view's created, released and action callbacks back into the same holder as WebEvent.OnWebAction
 * events. While the holder reports loading, a LoadingIndicator is drawn over the page, and a white
 * spacer below the box covers the bottom system-bar inset.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.InquiryOrigin
import app.adaptive.LoadingIndicator
import app.webview.WebStateHolder
import app.webview.WebView
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import app.logging.Logger
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets

/**
 * Carries only the URL; each call to invoke renders the sheet body and keeps its state through
 * remember.
 */
class BottomSheetContent(
    val absoluteUrl: String
) {

    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // The holder launches its work in this composition-bound scope, so that work ends when the
        // sheet leaves composition.
        val scope = rememberCoroutineScope()
        // Keyed on absoluteUrl, so a new BottomSheetContent for the same URL keeps the same holder
        // and its loaded page; a different URL builds a fresh holder.
        val presenter = remember(absoluteUrl) {
            val params = createWebScreenParam(
                absoluteUrl,
                bottomButtonBarVisible = false,
                screenNameSuffix = InquiryOrigin.TAX_DESCRIPTION
            )
            // Error-screen updates from the holder are only logged here, so a failing page stays
            // inside the sheet.
            WebStateHolder(scope, false, params, {}) { _ -> Logger.log("Ignore ErrorScreenUpdate in BottomSheet") }
        }

        // Collection pauses while the lifecycle is below STARTED, the default for
        // collectAsStateWithLifecycle.
        val state by presenter.state.collectAsStateWithLifecycle()
        val scrollState = rememberScrollState()
        // toInt truncates, so a 731dp screen gives 731 * 0.7 = 511.7, which becomes 511dp.
        val height = (LocalConfiguration.current.screenHeightDp * 0.7f).toInt()
        val modifier = Modifier.fillMaxWidth().height(height.dp)

        // Box stacks its children, so the indicator added after the Column draws over the WebView.
        Box(modifier) {
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                // Each callback is remembered per holder, so the WebView gets the same callback
                // objects across recompositions.
                WebView(
                    modifier = Modifier.fillMaxWidth(),
                    webViewState = state,
                    onLoaded = remember(presenter) { WebViewVisibilityCallback(presenter) },
                    onRelease = remember(presenter) { WebViewActionCallback(presenter, 0) },
                    onAction = remember(presenter) { ErrorForwarder(presenter, 0) }
                )
            }

            if (state.loading) {
                LoadingIndicator()
            }
        }

        // Fills the window insets below the sheet content.
        Spacer(
            Modifier.windowInsetsBottomHeight(WindowInsets.systemBars)
                .fillMaxWidth()
                .background(Color.White)
        )
    }
}
