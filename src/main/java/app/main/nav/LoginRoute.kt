package app.main.nav

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.eventEmitter
import app.events.ClearEvent
import app.events.LoginEvent
import app.ui.effects.NavEvent
import app.ui.login.LoginScreen
import app.viewmodels.LoginViewModel
import com.belmenix.app.ui.activities.MainActivity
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
        // The main activity resolves the device's biometrics and shows their prompt; the form's
        // switch shows while they are available.
        val activity = LocalActivity.current as MainActivity
        val hardware by activity.hardwareStateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(hardware.biometric.available) {
            LoginResultSuspendAction(viewModel, hardware.biometric.available, activity)(this)
        }
        LoginScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onNavEvent = { handler.handleCommand(it, viewModel) },
            onScreenEvent = eventEmitter(viewModel::dispatch, handler),
            // Turning the biometric switch on runs the prompt; its result turns the switch on or leaves it off.
            onLoginClick = { activity.setBackHandler { viewModel.dispatch(LoginEvent.OnBiometricAuthCheckResult(it)) } },
            // Logged in, or back: the login screen leaves the back stack.
            onLoginSuccess = { handler.handleCommand(NavEvent.Finish(ClearEvent), viewModel) },
        )
    }
}
