package biometric

import android.util.Log
import biometricsupport.BiometricDialog
import biometricsupport.BiometricDialogFragment
import java.lang.ref.WeakReference
import references.WeakHolder

/**
 * Runs when the awaiting coroutine is cancelled. The dialog is held weakly, so a collected dialog
 * makes this a no-op.
 */
class CancelAuthenticationAction(private val fragmentRef: WeakHolder) : (Throwable?) -> Unit {
    override operator fun invoke(throwable: Throwable?) {
        val reference = fragmentRef.reference as WeakReference<*>
        if (reference.get() != null) {
            val prompt = reference.get() as BiometricDialog

            val cancelActionRef = prompt.clientFragmentManager
            // Missing fragment manager or fragment is only logged, never thrown.
            if (cancelActionRef == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else {
                val fragment = cancelActionRef.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricDialogFragment?
                if (fragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.")
                } else {
                    fragment.cancelAuthentication(3)
                }
            }
        }
    }
}
