/*
 * Holds a session and a view model and, when invoked, asks SettingsViewModel to send the
 * verification web view event.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.IwSession

internal class OpenVerificationWebViewCallback(
    private val session: IwSession,
    private val viewModel: SettingsViewModel
) : (() -> Unit) {
    override fun invoke() {
        SettingsViewModel.sendOpenVerificationWebViewEvent(session, viewModel)
    }
}
