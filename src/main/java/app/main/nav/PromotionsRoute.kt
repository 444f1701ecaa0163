/*
 * Shows the promotions web page as a navigation destination, plus a shared helper that draws a
 * section's root web page. Each composition passes the promotions route's sport type to the
 * toolbar sink and tracks the screen. It then gets a web view model under the fixed key
 * "promotions", built from the base URL and culture. Once per back-stack entry it applies any
 * second URL from the nav params, and RootWebPage draws the collected state.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.belmenix.app.nav.params.concrete.WebScreenNavParams
import app.network.ServiceInteractor.BaseUrlParams
import com.belmenix.app.nav.params.concrete.createPromotionsWebScreenParam
import app.events.CloseWebView
import app.nav.AppRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.models.interfaces.SelectionSink
import app.viewmodels.WebViewModel
import app.webview.WebScreenUiState
import app.webview.WebViewScreen

class PromotionsRoute(
    private val toolbar: SelectionSink,
    private val analyticsHandler: BaseUrlParams,
    private val navCallback: SideEffectHandlerImpl,
    private val tracker: WebNavigator,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        DispatchNewSelectionEffect(toolbar, AppRoute.Promotion.sportType)
        TrackScreen(tracker, backStackEntry)

        val params = remember(backStackEntry.id) {
            backStackEntry.getNavParams<WebScreenNavParams>()
        }
        // The fixed key names this view model in its store; Koin uses the parameters only when it
        // first creates the instance.
        val viewModel = koinViewModel<WebViewModel>(
            key = "promotions",
            parameters = { parametersOf(true, createPromotionsWebScreenParam(analyticsHandler.baseUrl, analyticsHandler.culture)) }
        )

        // Keyed on the entry id, so it runs once per entry rather than on every recomposition;
        // null params leave the second URL untouched.
        LaunchedEffect(backStackEntry.id) {
            WebScreenEffect(params, viewModel).invoke()
        }

        val state by viewModel.state.collectAsStateWithLifecycle()

        RootWebPage(state, viewModel, navCallback)
    }
}

/** A section's root web page of [viewModel], with the web view's buttons; its navigation goes to [navCallback]. */
@Composable
internal fun RootWebPage(state: WebScreenUiState, viewModel: WebViewModel, navCallback: SideEffectHandlerImpl) {
    // Back-stack changes inside the web view dispatch CloseWebView to the view model instead of
    // navigating directly.
    WebViewScreen(
        modifier = Modifier.fillMaxSize(),
        uiState = state,
        showNavButtons = true,
        sideEffectHandler = { navCallback.handleCommand(it, viewModel) },
        onStateChange = viewModel::onViewEvent,
        onBackStackChanged = { viewModel.dispatch(CloseWebView) },
    )
}
