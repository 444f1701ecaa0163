/*
 * Renders the pre-match main screen for one league taken from the back-stack entry's navigation
 * params. A Koin view model keyed by the league id is obtained, and its lifecycle-collected state
 * feeds MainScreen with the sport icon and league label hidden. View events go to the view model
 * through the side-effect binding, and side effects go to the shared navigation handler with that
 * view model.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.belmenix.app.nav.params.concrete.LeagueScreenParams
import app.events.ViewModelUtils
import app.events.ui.ShowConfiguration
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import prematches.MainScreen
import viewmodels.PreMatchesViewModel

class LeagueRoute(
    private val navCallback: SideEffectHandlerImpl,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Keyed on the entry id so the params are read once per entry; missing params throw, since
        // the league id is required.
        val params = remember(backStackEntry.id) {
            backStackEntry.getNavParams<LeagueScreenParams>()
                ?: error("This Destination must contain RouteParam")
        }

        val key = params.leagueId.toString()

        val viewModel = koinViewModel<PreMatchesViewModel>(
            key = key,
            parameters = { parametersOf(params.leagueId) }
        )
        MainScreen(
            viewModel.state.collectAsStateWithLifecycle().value,
            modifier = Modifier.fillMaxSize(),
            options = ShowConfiguration(showSportIcon = false, showLeague = false),
            eventSink = ViewModelUtils.bindSideEffectHandler(
                viewModel::onViewEvent,
                navCallback,
            ),
            onSideEffect = {
                navCallback.handleCommand(it, viewModel)
            }
        )
    }
}
