/*
 * Reads the TopLeagueScreenParams of the back stack entry once, creates one TopLeagueViewModel per
 * entry from its top-leagues id and name, and draws TopLeagueScreen from the model's collected
 * state. View events reach the model's onViewEvent through ViewModelUtils.bindSideEffectHandler,
 * and commands go through a CommandHandlerLambda that holds navCallback and the model.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.ViewModelUtils
import app.viewmodels.TopLeagueViewModel
import com.belmenix.app.nav.params.concrete.TopLeagueScreenParams
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import topleague.TopLeagueScreen

/**
 * A top-leagues link's leagues (AppRoute.TopLeague): TopLeagueScreen over the TopLeagueViewModel
 * of the entry's TopLeagueScreenParams (the top-leagues id and the title).
 */
class TopLeagueRoute(private val navCallback: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val params = remember(backStackEntry.id) {
            // Throws IllegalStateException during composition when the entry has no
            // TopLeagueScreenParams.
            backStackEntry.getNavParams<TopLeagueScreenParams>() ?: error("This Destination must contain RouteParam")
        }
        // One view model per entry; the parameters apply when it is created.
        val viewModel = koinViewModel<TopLeagueViewModel>(
            key = backStackEntry.id,
            parameters = { parametersOf(params.topLeaguesId, params.name) },
        )
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Remembered on both keys, so recompositions pass the same instance, and a new one is made
        // only when navCallback or the view model changes.
        val onCommand = remember(navCallback, viewModel) { CommandHandlerLambda(navCallback, viewModel) }
        TopLeagueScreen(
            state,
            ViewModelUtils.bindSideEffectHandler(viewModel::onViewEvent, navCallback),
            onCommand,
            Modifier.fillMaxSize(),
        )
    }
}
