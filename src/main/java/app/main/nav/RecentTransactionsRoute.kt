/*
 * Renders the change-password screen for a navigation entry. It resolves PasswordChangeViewModel
 * from the current store owner and collects its screen state. The screen gets a view-event
 * callback routed through the view model, and a navigation callback that passes each NavEvent with
 * the view model to the dispatcher.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import app.events.ViewModelUtils
import app.ui.effects.NavEvent
import app.viewmodels.PasswordChangeViewModel
import app.changepassword.PasswordChangeScreen

/** The change-password screen (AppRoute.PasswordChange) with its view model; navigation goes to [dispatcher]. */
internal class RecentTransactionsRoute(private val dispatcher: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Fails with an error when composed outside any ViewModelStoreOwner.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: PasswordChangeViewModel = koinViewModel<PasswordChangeViewModel>(viewModelStoreOwner = owner)
    // Until the flow emits, the screen receives a default PasswordChangeScreenState built here.
    val uiState by viewModel.screenState.collectAsStateWithLifecycle(PasswordChangeViewModel.PasswordChangeScreenState())
    val dispatch = remember(viewModel) { viewModel::dispatch }
    val boundDispatch = ViewModelUtils.bindSideEffectHandler(dispatch, dispatcher)
    // Remembered per dispatcher and view model, so the lambda keeps its identity across
    // recompositions.
    val forward = remember(dispatcher, viewModel) {
        { command: NavEvent -> dispatcher.handleCommand(command, viewModel) }
    }

    PasswordChangeScreen(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onViewEvent = boundDispatch,
        onNavEvent = forward
    )
    }
}
