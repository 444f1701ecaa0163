/*
 * Reports biometric availability to LoginViewModel and, when it is available, suspends until
 * useBiometric emits; if that first value is true, it installs a back handler on the WebNavigator
 * that dispatches the check result as a LoginEvent.
 */
package app.main.nav

import kotlinx.coroutines.flow.first
import app.ui.callbacks.WebNavigator
import app.events.LoginEvent
import app.viewmodels.LoginViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoginResultSuspendAction(
    @JvmField val viewModel: LoginViewModel,
    @JvmField val enabled: Boolean,
    @JvmField val onDismiss: WebNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(LoginEvent.OnUserBiometricAvailabilityChanged(enabled))
        if (!enabled) {
            return
        }
        val biometricsAuthResult = viewModel.useBiometric.first()
        if (biometricsAuthResult) {
            val action: (Boolean) -> Unit = { checked -> viewModel.dispatch(LoginEvent.OnBiometricAuthCheckResult(checked)) }
            onDismiss.setBackHandler(action)
        }
    }
}
