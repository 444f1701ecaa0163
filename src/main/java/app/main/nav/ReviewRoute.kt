/*
 * Shows the live betting screen as a navigation destination. Each composition passes the live
 * route's sport type to the toolbar sink and tracks the screen. It then draws LiveBetScreen from a
 * Koin-provided view model's UI state. View events go to the view model through the side-effect
 * binding, and the trailing lambda sends side effects to the navigation handler along with that
 * view model.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.ViewModelUtils
import app.cyrofen.screen.LiveBetScreen
import app.nav.AppRoute
import org.koin.androidx.compose.koinViewModel
import app.models.interfaces.SelectionSink
import app.viewmodels.LiveBetViewModel

class ReviewRoute(
    private val toolbar: SelectionSink,
    private val navCallback: SideEffectHandlerImpl,
    private val tracker: WebNavigator,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        DispatchNewSelectionEffect(toolbar, AppRoute.Live.sportType)
        TrackScreen(tracker, backStackEntry)

        val vm = koinViewModel<LiveBetViewModel>()
        LiveBetScreen(
            modifier = Modifier.fillMaxSize(),
            viewState = vm.uiState.collectAsStateWithLifecycle().value,
            viewEvent = ViewModelUtils.bindSideEffectHandler(vm::onViewEvent, navCallback)
        ) {
            navCallback.handleCommand(it, vm)
        }
    }
}
