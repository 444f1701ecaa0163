/*
 * Handles a copied token string. It first requests a visible snackbar with a fixed confirmation
 * message, then sends a ShowText event carrying the token.
 */
package app.ui.debug

import app.snackbar.SnackbarEvent
import app.viewmodels.DebugSettingsViewModel.SettingsEvent

class TokenCopyHandler(
    private val onCopied: (SnackbarEvent) -> Unit,
    private val onTokenCopied: (SettingsEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onCopied.invoke(SnackbarEvent(visible = true, message = "Huawei Token copied to clipboard!"))
        onTokenCopied.invoke(SettingsEvent.ShowText(it))
    }

}
