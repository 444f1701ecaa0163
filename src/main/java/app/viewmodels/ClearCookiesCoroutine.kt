/*
 * Clears cookies through the debug view model's config source and posts a message side effect that
 * says whether any cookies were removed.
 */
package app.viewmodels

import kotlinx.coroutines.flow.update

internal class ClearCookiesCoroutine(
    private val viewModel: DebugSettingsViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val result = appConfigSource.clearCookies()
            val message = if (result) "Cookies were cleared" else "No cookies to clear"
            _appConfigDebugInfoFlow.update { DebugSettingsViewModel.SideEffect.ShowMessage(message) }
        }
    }
}
