/*
 * Groups hardware capability states; it holds only biometric availability, which defaults to
 * unavailable.
 */
package app.ui.callbacks

internal data class HardwareAvailabilities(
    val biometric: BiometricAvailability = BiometricAvailability()
)
