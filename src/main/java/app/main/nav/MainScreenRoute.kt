/*
 * Renders the pre-match main screen from a Koin-provided base view model; the back-stack entry is
 * not read. State is collected with lifecycle awareness and passed to MainScreen. View events
 * reach the view model through a binding that also knows the navigation handler, and side effects
 * are handled by that handler with the view model as context.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.ViewModelUtils
import org.koin.androidx.compose.koinViewModel
import prematches.MainScreen
import app.viewmodels.PreMatchesBaseViewModel

class MainScreenRoute(
    private val navCallback: SideEffectHandlerImpl,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        val viewModel = koinViewModel<PreMatchesBaseViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        val eventSink = ViewModelUtils.bindSideEffectHandler(
            eventSink = viewModel::onViewEvent,
            sideEffectHandler = navCallback,
        )

        MainScreen(
            state,
            Modifier.fillMaxSize(),
            eventSink = eventSink,
            onSideEffect = { navCallback.handleCommand(it, viewModel) }
        )
    }
}
