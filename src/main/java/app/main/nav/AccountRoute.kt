/*
 * Shows the Account tab from SettingsViewModel's screen state and forwards the view model's
 * one-off side effects to SideEffectHandlerImpl, which performs the navigation with that view
 * model attached.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.account.SettingsScreen
import app.viewmodels.SettingsViewModel
import org.koin.androidx.compose.koinViewModel

/** The Account tab: the account menu of [SettingsViewModel]; its navigation goes to [handler]. */
class AccountRoute(private val handler: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // koinViewModel resolves against the current ViewModelStoreOwner, so the same instance
        // survives recompositions of this destination.
        val viewModel: SettingsViewModel = koinViewModel()
        val state by viewModel.screenState.collectAsStateWithLifecycle()
        val sideEffect = state.sideEffect
        // The effect is keyed on the side effect value, so it runs again only when a different
        // value arrives. A null value does nothing.
        LaunchedEffect(sideEffect) { if (sideEffect != null) handler.handleCommand(sideEffect, viewModel) }
        SettingsScreen(state, Modifier.fillMaxSize(), viewModel::dispatch)
    }
}
