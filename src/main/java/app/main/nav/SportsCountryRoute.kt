/*
 * Reads the CountryScreenParams of the back stack entry once, creates one CountryViewModel per
 * entry from its country id and name, and draws CountryScreen from that model's collected screen
 * state. View events go through ViewModelUtils.bindSideEffectHandler with the model's dispatch and
 * navCallback, and commands go to navCallback together with the model.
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
import app.viewmodels.CountryViewModel
import com.belmenix.app.nav.params.concrete.CountryScreenParams
import country.CountryScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * A country's top leagues (AppRoute.Country): CountryScreen over the CountryViewModel of the
 * entry's CountryScreenParams (the country id and the title).
 */
class CountryRoute(private val navCallback: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val params = remember(backStackEntry.id) {
            // A missing or wrongly typed parameter throws IllegalStateException during
            // composition, so this route must be registered with its parameter.
            backStackEntry.getNavParams<CountryScreenParams>() ?: error("This Destination must contain RouteParam")
        }
        // One view model per entry; the parameters apply when it is created.
        val viewModel = koinViewModel<CountryViewModel>(
            key = backStackEntry.id,
            parameters = { parametersOf(params.countryId, params.name) },
        )
        val state by viewModel.screenState.collectAsStateWithLifecycle()
        // The arguments are positional: state, modifier, view-event handler, command handler.
        CountryScreen(
            state,
            Modifier.fillMaxSize(),
            ViewModelUtils.bindSideEffectHandler(viewModel::dispatch, navCallback),
            { navCallback.handleCommand(it, viewModel) },
        )
    }
}
