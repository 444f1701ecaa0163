package app.main.nav

import app.viewmodels.BiometricAuthSettingsViewModel
import com.belmenix.app.ui.compose.common.viewevent.ComposeViewEvent

/**
 * Wraps the view model's event handler in a class so remember can cache one instance.
 */
class ViewEventFunction(private val viewModel: BiometricAuthSettingsViewModel) : Function1<ComposeViewEvent, Unit> {
    override fun invoke(event: ComposeViewEvent) { viewModel.onViewEvent(event) }
}
