package app.main.nav

import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator

/**
 * The callback goes either to setBackHandler or straight to false, never both.
 */
internal class PermissionGate(private val gate: HardwareAvailabilities,private val action: WebNavigator) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        // Without biometric support the callback is answered with false right away
        if (gate.biometric.available) action.setBackHandler(callback) else callback(false)
    }
}
