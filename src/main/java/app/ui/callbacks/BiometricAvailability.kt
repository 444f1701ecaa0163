/*
 * Biometric availability state that defaults to unavailable, with the reason set to initializing.
 */
package app.ui.callbacks

import biometric.AuthenticationState

internal data class BiometricAvailability(
    val available: Boolean = false,
    val reasonForUnavailability: AuthenticationState.Reason? = AuthenticationState.Reason.INITIALIZING
)
