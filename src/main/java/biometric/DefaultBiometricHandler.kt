package biometric

import biometricauth.PromptCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Carries the continuation that the prompt callback resumes.
 */
class DefaultBiometricHandler(val continuation: CancellableContinuation<Any?>) : PromptCallback() {
    override fun toString(): String =
        "Default BiometricHandler"
}
