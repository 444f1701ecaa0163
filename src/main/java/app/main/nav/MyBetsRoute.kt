/*
 * Draws JalveDorScreen from the view model's collected state and reports the screen once per back
 * stack entry. View events go straight to the view model, raw web actions are wrapped as
 * WebEvent.OnWebAction first, and selections go with the view model to the handler.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.WebEvent
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.ui.screens.JalveDorScreen
import app.viewmodels.JalveDorViewModel
import org.koin.androidx.compose.koinViewModel

/** The My bets tab: the bet slip page with the user's bets, under the balance header (JalveDorScreen). */
class MyBetsRoute(private val repository: SelectionSink, private val handler: SideEffectHandlerImpl, private val tracker: WebNavigator) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DispatchNewSelectionEffect(repository, AppRoute.MyBets.sportType)
        TrackScreen(tracker, entry)
        // Resolved from the current ViewModelStoreOwner, so the same instance survives
        // recomposition.
        val viewModel: JalveDorViewModel = koinViewModel()
        // Collected only while the lifecycle is at least STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        JalveDorScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onEvent = viewModel::dispatch,
            onSelected = { handler.handleCommand(it, viewModel) },
            onWebViewEvent = { viewModel.dispatch(WebEvent.OnWebAction(it)) },
        )
    }
}
