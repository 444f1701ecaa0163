/*
 * Screen events that toggle biometric auth, show its error message, or open system settings.
 */
package app.events

sealed class BiometricEvent : ScreenEvent() {
    data class UseBiometricAuth(val use: Boolean) : BiometricEvent()
    data class DisplayBiometricError(val message: CharSequence) : BiometricEvent()
    data object GotoSystemSettings : BiometricEvent()
}
