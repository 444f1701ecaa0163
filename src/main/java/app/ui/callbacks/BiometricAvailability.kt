package app.ui.callbacks

import app.prompt.BiometricStatus

/**
 * By default reports unavailable with reason INITIALIZING; the reason may be null.
 */
internal data class BiometricAvailability(
    val available: Boolean = false,
    val reasonForUnavailability: BiometricStatus.BiometricUnavailableReason? = BiometricStatus.BiometricUnavailableReason.INITIALIZING
)
