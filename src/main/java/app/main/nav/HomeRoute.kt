/*
 * Renders the inbox screen for a navigation entry. It resolves InboxViewModel from the current
 * store owner and collects its state. It then gives the screen two callbacks: one routes view
 * events through the view model, and one passes navigation events, together with the view model,
 * to the shared dispatcher.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.events.TicketEvent
import app.ui.compose.InboxScreen
import app.ui.overlay.LifecycleCallbacks
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import app.events.ViewModelUtils
import app.viewmodels.InboxViewModel

/**
 * The inbox (AppRoute.Messages) with [InboxViewModel]: the tickets load each time the screen
 * resumes; navigation goes to [dispatcher].
 */
internal class HomeRoute(private val dispatcher: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Throws when no ViewModelStoreOwner is in composition, so this route can only run inside a
    // host that provides one.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: InboxViewModel = koinViewModel<InboxViewModel>(viewModelStoreOwner = owner)
    // Collection pauses while the lifecycle is below STARTED, and the screen keeps the last value
    // it received.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Remembered per view model, so the same function reference reaches bindSideEffectHandler on
    // every recomposition.
    val dispatch = remember(viewModel) { viewModel::dispatch }
    val boundDispatch = ViewModelUtils.bindSideEffectHandler(dispatch, dispatcher)
    LifecycleCallbacks(onResume = { viewModel.dispatch(TicketEvent.LoadTickets) })
    // Rebuilt only when dispatcher or viewModel changes, so InboxScreen receives a stable
    // onEvent.
    val forward = remember(dispatcher, viewModel) { 
        InboxCommandDispatcher(dispatcher,viewModel)
    }

    InboxScreen(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onViewEvent = boundDispatch,
        onEvent = forward
    )
    }
}
