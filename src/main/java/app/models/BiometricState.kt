/*
 * Holds whether biometric login is enabled, with a read-only view for observers.
 */
package app.models

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class BiometricState {
    val biometricEnabledFlow = MutableStateFlow(false)

    val biometricEnabledState = biometricEnabledFlow.asStateFlow()
}
