/*
 * Draws LanguageList from LanguageSelectionViewModel's view state and sends each of its view
 * events back to that view model's dispatch, which closes the loop between the list and the model.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.language.LanguageList
import app.viewmodels.LanguageSelectionViewModel
import org.koin.androidx.compose.koinViewModel

/** The language selection (AppRoute.LanguageSelection, the home footer's language link): LanguageList with its view model. */
class ProfileLanguageSelectionRoute {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: LanguageSelectionViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED, so updates that arrive in that
        // time show with the latest state on resume.
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        LanguageList(state = state, modifier = Modifier.fillMaxSize(), onViewEvent = viewModel::dispatch)
    }
}
