package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.ProfileEvent
import app.userdata.UserDataScreen
import app.viewmodels.UserDataViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The personal data screen (AppRoute.Profile, the account menu's "Personal data" row): UserDataScreen
 * with UserDataViewModel, which loads the user's data each time the screen is shown; its navigation
 * goes to [handler].
 */
class ProfileRoute(private val handler: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: UserDataViewModel = koinViewModel()
        val state by viewModel.getStateFlow().collectAsStateWithLifecycle()
        LaunchedEffect(viewModel) { viewModel.dispatch(ProfileEvent.LoadUserData) }
        UserDataScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onViewEvent = viewModel::dispatch,
            onNavEvent = { handler.handleCommand(it, viewModel) },
        )
    }
}
