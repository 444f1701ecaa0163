package biometric

import androidx.biometric.BiometricPrompt
import java.lang.ref.WeakReference

/**
 * Runs when the awaiting coroutine is cancelled. The dialog is held weakly, so a collected dialog
 * makes this a no-op.
 */
class CancelAuthenticationAction(private val fragmentRef: WeakReference<BiometricPrompt>) : (Throwable?) -> Unit {
    override operator fun invoke(throwable: Throwable?) {
        // BiometricPrompt.cancelAuthentication logs, and does not throw, when its fragment is gone.
        fragmentRef.get()?.cancelAuthentication()
    }
}
