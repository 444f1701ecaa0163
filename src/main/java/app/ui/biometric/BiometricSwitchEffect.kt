package app.ui.biometric

/** handle switch change events with prompting. */
internal fun BiometricSwitchEffect(showBiometricPrompt: (onSwitchChanged: (Boolean) -> Unit) -> Unit, onSwitchChanged: (Boolean) -> Unit) {
  // The switch value is applied only through the prompt's callback.
  showBiometricPrompt(onSwitchChanged)
}
