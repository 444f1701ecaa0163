package app.main.nav

import app.callbacks3.PopoverActionDispatcher
import flows.FlowExt
import app.ui.callbacks.WebNavigator
import app.events.LoginEvent
import app.viewmodels.LoginViewModel

class LoginResultSuspendAction(
    @JvmField val viewModel: LoginViewModel,
    @JvmField val enabled: Boolean,
    @JvmField val onDismiss: WebNavigator,
) : suspend (Sb.D_2) -> Unit {
    /**
     * Availability is reported on every call, including when biometrics are disabled.
     */
    override suspend fun invoke(scope: Sb.D_2) {
        viewModel.onViewEvent(LoginEvent.UserBiometricAvailabilityChanged(enabled))
        if (!enabled) {
            return
        }
        // Only the first value of biometricResult is read. Only true opens the popover action;
        // false ends without navigating.
        val biometricsAuthResult = FlowExt.awaitFirst(viewModel.biometricResult)
        if (biometricsAuthResult as Boolean) {
            val action = PopoverActionDispatcher(viewModel, 3)
            onDismiss.navigate(action)
        }
    }
}
