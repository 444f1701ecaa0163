package biometric

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import biometricauth.PromptRequest
import biometricauth.ViewModelPromptCallback
import biometricsupport.BiometricDialog
import biometricsupport.BiometricDialogViewModel
import executors.DefaultExecutor
import host.PromptHost
import kotlinx.coroutines.suspendCancellableCoroutine
import references.WeakHolder

internal object BiometricPromptHelper {
    /**
     * Suspends until the callback resumes the continuation; cancelling the caller cancels the
     * shown prompt.
     */
    suspend fun awaitAuthentication(promptInfo: PromptRequest, promptHost: PromptHost): Any? =
        suspendCancellableCoroutine { cont ->
            val executor = DefaultExecutor()
            val handler = DefaultBiometricHandler(cont)
            // Throws before any prompt is shown if the host activity is null or not a
            // FragmentActivity.
            val contractFragment = promptHost.activity as FragmentActivity?
                ?: throw IllegalArgumentException("AuthPromptHost must contain a FragmentActivity or an attached Fragment.")
            // Scoped to the activity's ViewModelStore, so the same view model survives
            // configuration changes.
            val viewModelFactory = ViewModelProvider(
                contractFragment.viewModelStore,
                contractFragment.defaultViewModelProviderFactory,
                contractFragment.defaultViewModelCreationExtras,
            )[BiometricDialogViewModel::class.java]
            val callbackBridge = ViewModelPromptCallback(handler, viewModelFactory)
            val biometricPrompt = BiometricDialog(contractFragment, executor, callbackBridge)
            biometricPrompt.authenticate(promptInfo.info, null)
            // Registered after authenticate so a dialog exists to cancel.
            cont.invokeOnCancellation(CancelAuthenticationAction(WeakHolder(biometricPrompt)))
        }
}
