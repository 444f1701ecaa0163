/*
 * Forwards the state's pending navigation side effect to onStateChange, and does nothing when none
 * is pending.
 */
package app.ui.biometric

import app.ui.effects.NavEvent
import app.viewmodels.BiometricAuthSettingsViewModel.BiometricAuthState

internal fun BiometricAuthSettingScreenEffect(
  state: BiometricAuthState,
  onStateChange: (NavEvent) -> Unit,
) {
  state.sideEffect?.let(onStateChange)
}
