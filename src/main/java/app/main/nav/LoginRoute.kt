package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.eventEmitter
import app.events.ClearEvent
import app.ui.effects.NavEvent
import app.ui.login.LoginScreen
import app.viewmodels.LoginViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The login screen of the main graph (the Login and LoginResult routes): [LoginScreen] over a
 * [LoginViewModel]; its navigation events go to the side-effect handler with that view model.
 */
class LoginRoute(private val handler: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = koinViewModel<LoginViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        LoginScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onNavEvent = { handler.handleCommand(it, viewModel) },
            onScreenEvent = eventEmitter(viewModel::dispatch, handler),
            // Logged in, or back: the login screen leaves the back stack.
            onLoginSuccess = { handler.handleCommand(NavEvent.Finish(ClearEvent), viewModel) },
        )
    }
}
