package app.ui.biometric

import app.effects.ScreenSideEffect
import app.viewmodels.BiometricAuthSettingsViewModel.BiometricAuthState

internal fun BiometricAuthSettingScreenEffect(
  state: BiometricAuthState,
  onStateChange: (ScreenSideEffect) -> Unit,
) {
  // Forwards the pending side effect and does nothing when there is none.
  state.sideEffect?.let(onStateChange)
}
