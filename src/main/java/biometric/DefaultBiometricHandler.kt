package biometric

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation

/**
 * Carries the continuation that the prompt callback resumes.
 */
class DefaultBiometricHandler(val continuation: CancellableContinuation<Any?>) : BiometricPrompt.AuthenticationCallback() {
    /** Resumes the waiting call with the result. */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (continuation.isActive) continuation.resumeWith(Result.success(result))
    }

    /** Ends the waiting call with the prompt's error (cancel, lockout, no hardware ...). */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(PromptErrorException(errorCode, errString)))
    }

    override fun toString(): String =
        "Default BiometricHandler"
}
