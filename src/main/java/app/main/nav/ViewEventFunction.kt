/*
 * Passes each ScreenEvent to BiometricAuthSettingsViewModel.dispatch, as a function object.
 */
package app.main.nav

import app.viewmodels.BiometricAuthSettingsViewModel
import app.events.ScreenEvent

class ViewEventFunction(private val viewModel: BiometricAuthSettingsViewModel) : Function1<ScreenEvent, Unit> {
    override fun invoke(event: ScreenEvent) { viewModel.dispatch(event) }
}
