/*
 * Lists the stages a biometric prompt session can reach; ActionDispatcher finishes a session with
 * Cancelled.
 */
package biometric

sealed class BiometricPromptState {
    object Initial: BiometricPromptState()
    object Pending: BiometricPromptState()
    object Cancelled: BiometricPromptState()
    object Failed: BiometricPromptState()
    object Succeeded: BiometricPromptState()
    object TimedOut: BiometricPromptState()
    object Dismissed: BiometricPromptState()
    object Errored: BiometricPromptState()
}
