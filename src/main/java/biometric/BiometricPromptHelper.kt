package biometric

import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference

internal object BiometricPromptHelper {
    /**
     * Suspends until the callback resumes the continuation; cancelling the caller cancels the
     * shown prompt.
     */
    suspend fun awaitAuthentication(promptInfo: BiometricPrompt.PromptInfo, activity: FragmentActivity): Any? =
        suspendCancellableCoroutine { cont ->
            val executor = ContextCompat.getMainExecutor(activity)
            val handler = DefaultBiometricHandler(cont)
            // BiometricPrompt keeps its state in the activity's view model, so the prompt
            // survives configuration changes.
            val biometricPrompt = BiometricPrompt(activity, executor, handler)
            biometricPrompt.authenticate(promptInfo)
            // Registered after authenticate so a dialog exists to cancel.
            // The handler holds the prompt strongly so it is still reachable when cancelling.
            cont.invokeOnCancellation { cause ->
                CancelAuthenticationAction(WeakReference(biometricPrompt)).invoke(cause)
            }
        }
}
