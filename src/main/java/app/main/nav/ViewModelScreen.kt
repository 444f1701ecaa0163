/*
 * Draws the biometric authentication settings destination. It gets a
 * BiometricAuthSettingsViewModel from Koin for the current ViewModelStoreOwner and collects its
 * state with lifecycle awareness. It hands the screen the hardware availability read from
 * HardwareAvailabilities. State changes go to the side effect handler together with the view
 * model, and prompt requests go to the web navigator.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.ui.effects.NavEvent
import app.ui.biometric.BiometricAuthSettingScreen
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import app.viewmodels.BiometricAuthSettingsViewModel
import app.events.ScreenEvent
import app.events.eventEmitter
import org.koin.androidx.compose.koinViewModel

internal class ViewModelScreen(private val state: HardwareAvailabilities, private val handler: SideEffectHandlerImpl, private val commands: WebNavigator) {
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Throws IllegalStateException when no owner is present in composition, instead of
        // building a view model without one.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val viewModel: BiometricAuthSettingsViewModel = koinViewModel(viewModelStoreOwner = owner)
        // Collection pauses while the lifecycle is below STARTED, and each emitted state
        // recomposes the screen.
        val value: BiometricAuthSettingsViewModel.BiometricAuthState = viewModel.state.collectAsStateWithLifecycle().value
        val availability = state.biometric
        val onViewEvent: (ScreenEvent) -> Unit = remember(viewModel) { ViewEventFunction(viewModel) }
        val viewEventAdapter: (ScreenEvent) -> Unit = eventEmitter(viewModel::dispatch, handler)
        // Not remembered, so a new lambda is built on each composition; the view model goes along
        // with every command.
        val onBack: (NavEvent) -> Unit = { handler.handleCommand(it, viewModel) }
        // The biometric prompt is shown by the web navigator (the activity), which reports its result.
        val onNavigate: ((Boolean) -> Unit) -> Unit = { commands.setBackHandler(it) }
        BiometricAuthSettingScreen(modifier = Modifier.fillMaxSize(), state = value, settings = availability, onUiError = viewEventAdapter, onStateChange = onBack, showBiometricPrompt = onNavigate)
    }
}
