/*
 * Hosts the biometric settings screen. It forwards state side effects to navigation, wraps the
 * content in an ErrorButton and supplies a switch whose toggles go through a biometric prompt. The
 * switch never moves by itself: it reports a value only after showBiometricPrompt calls back.
 */
package app.ui.biometric

import app.adaptive.ErrorButton
import app.ui.effects.NavEvent
import app.events.ScreenEvent
import app.viewmodels.BiometricAuthSettingsViewModel.BiometricAuthState
import app.ui.callbacks.BiometricAvailability
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

@Composable
internal fun BiometricAuthSettingScreen(
  modifier: Modifier,
  state: BiometricAuthState,
  settings: BiometricAvailability,
  onUiError: (ScreenEvent) -> Unit,
  onStateChange: (NavEvent) -> Unit,
  showBiometricPrompt: ((Boolean) -> Unit) -> Unit,
) {
  // Re-runs only when sideEffect changes, so an equal side effect repeated in a later state is not
  // forwarded again.
  LaunchedEffect(state.sideEffect) { BiometricAuthSettingScreenEffect(state, onStateChange) }
  Column(modifier.fillMaxSize()) {
    // ErrorButton forwards the error's action event; errors without one are dropped.
    ErrorButton(
      onUiError,
      content = { BiometricAuthSettingsContent(settings, onUiError, state, showBiometricPrompt) },
    )
  }
}

/** Keeps the [Switch] state in sync with domain state and delegates requests for toggling the state. */
@Composable
fun BiometricSwitch(
  modifier: Modifier,
  checked: Boolean,
  enabled: Boolean,
  onSwitchEvent: (Boolean) -> Unit,
  showBiometricPrompt: ((Boolean) -> Unit) -> Unit,
) {
  val scope = rememberCoroutineScope()

  // The Boolean from onCheckedChange is shadowed and unused, so onSwitchEvent receives whatever
  // value showBiometricPrompt passes back.
  Switch(
    checked = checked,
    onCheckedChange = { scope.launch { BiometricSwitchEffect(showBiometricPrompt) { onSwitchEvent(it) } } },
    modifier = modifier,
    enabled = enabled,
  )
}
