/*
 * Wraps a session and a view model as a no-argument function that sends the verification web view
 * event.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.IwSession

internal class OpenVerificationWebViewAction(
    private val session: IwSession,
    private val viewModel: SettingsViewModel
) : (() -> Unit) {
    override fun invoke() {
        SettingsViewModel.sendOpenVerificationWebViewEvent(session, viewModel)
    }
}
