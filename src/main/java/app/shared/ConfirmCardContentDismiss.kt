package app.shared

import biometric.BiometricStateSource.PromptAction

/**
 * The Cancel row of the face prompt's confirm card: cancels the prompt's session, which ends the
 * authentication as Cancelled. [kind] is the row's number on the card.
 */
internal class ConfirmCardContentDismiss(
    private val state: PromptAction.Authenticate,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.prompt.cancel()
    }
}
