/*
 * Shows the live casino web page in the Live casino tab. It marks the tab's product in the
 * selection sink and tracks the screen, then builds a WebViewModel for the live casino URL and
 * hands its state to RootWebPage, with navigation going through SideEffectHandlerImpl.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.network.ServiceInteractor.BaseUrlParams
import app.viewmodels.WebViewModel
import com.belmenix.app.nav.params.concrete.createLiveCasinoWebScreenParam
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The Live casino tab: the live casino web page, drawn as PromotionsRoute draws the promotions page. */
class LiveCasinoRoute(
    private val toolbar: SelectionSink,
    private val baseUrl: BaseUrlParams,
    private val navCallback: SideEffectHandlerImpl,
    private val tracker: WebNavigator,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This runs on entering composition, so the product switches as soon as the tab shows.
        DispatchNewSelectionEffect(toolbar, AppRoute.LiveCasino.sportType)
        TrackScreen(tracker, backStackEntry)
        // The key keeps this WebViewModel apart from other WebViewModels in the same store owner.
        // The parameters lambda is only used when the instance is first created, so later changes
        // to the base URL or culture do not rebuild the page.
        val viewModel = koinViewModel<WebViewModel>(
            key = "live_casino",
            parameters = { parametersOf(true, createLiveCasinoWebScreenParam(baseUrl.baseUrl, baseUrl.culture)) },
        )
        val state by viewModel.state.collectAsStateWithLifecycle()
        RootWebPage(state, viewModel, navCallback)
    }
}
