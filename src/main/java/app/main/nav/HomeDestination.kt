package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.ui.home.HomeScreen
import app.viewmodels.HomeViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The Home route of the main graph: marks the sports book as the current product and shows the
 * home feed of [HomeViewModel]; its navigation events go to [handler] together with the view model.
 */
internal class HomeDestination(private val repository: SelectionSink, private val handler: SideEffectHandlerImpl, private val tracker: WebNavigator) {
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DispatchNewSelectionEffect(repository, AppRoute.Home.sportType)
        TrackScreen(tracker, entry)
        val viewModel = koinViewModel<HomeViewModel>()
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        HomeScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onBetClick = { viewModel.dispatch(it) },
            onCategoryClick = { handler.handleCommand(it, viewModel) },
        )
    }
}
