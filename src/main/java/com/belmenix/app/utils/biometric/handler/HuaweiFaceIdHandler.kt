package com.belmenix.app.utils.biometric.handler

import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import app.logging.Logger
import app.prompt.BiometricAuthenticator
import app.prompt.BiometricResult
import app.prompt.BiometricUIModel
import biometric.ActionDispatcher
import biometric.BiometricHandlerImpl
import biometric.BiometricPromptState
import biometric.BiometricStateSource.PromptAction
import biometric.PromptController
import com.huawei.hms.support.api.fido.bioauthn.BioAuthnCallback
import com.huawei.hms.support.api.fido.bioauthn.BioAuthnResult
import com.huawei.hms.support.api.fido.bioauthn.FaceManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Face authentication through HMS FIDO's [FaceManager] (createHandler picks it when canAuth() is 0).
 * While a recognition runs, [stateFlow] drives the face prompt UI and [promptState] holds the
 * current prompt action. [fallback] is the standard biometric handler, or null when the device has
 * none the user can switch to.
 */
class HuaweiFaceIdHandler(
    private val activity: FragmentActivity,
    private val fallback: BiometricHandlerImpl?,
) : BiometricAuthenticator, HuaweiFaceIdUIStateable {
    val faceManager: FaceManager = FaceManager(activity)

    /** The prompt action in progress; Reset when no prompt is shown. */
    val promptState = MutableStateFlow<PromptAction>(PromptAction.Reset)

    private val uiState = MutableStateFlow<HuaweiFaceIdUIStateable.FaceIDUIState>(HuaweiFaceIdUIStateable.FaceIDUIState.Idle)

    override fun stateFlow(): StateFlow<HuaweiFaceIdUIStateable.FaceIDUIState> = uiState

    /**
     * One recognition: [deferred] completes with its result when [finish] is called, [statusFlow]
     * follows its [BiometricPromptState].
     */
    inner class Session : PromptController.Session {
        val deferred = CompletableDeferred<BiometricResult>()
        override val statusFlow = MutableStateFlow<BiometricPromptState>(BiometricPromptState.Initial)
        internal val cancellationSignal = CancellationSignal()

        /** Moves the session to [state] without ending it. */
        fun send(state: BiometricPromptState) {
            statusFlow.value = state
        }

        /** Ends the session in [state]; the first result wins. */
        fun finish(state: BiometricPromptState, result: BiometricResult = BiometricResult.Cancelled()) {
            statusFlow.value = state
            deferred.complete(result)
        }

        /** The user dismissed the prompt: stops the face sensor and ends the session as Cancelled. */
        fun cancel() {
            cancellationSignal.cancel()
            finish(BiometricPromptState.Cancelled)
        }

        /** The user chose the device login instead: ends the session as Dismissed. */
        fun useFallback() {
            cancellationSignal.cancel()
            finish(BiometricPromptState.Dismissed)
        }

        override fun retry() = start()

        /** Starts (or restarts after a miss) the face recognition. */
        fun start() {
            send(BiometricPromptState.Pending)
            uiState.value = HuaweiFaceIdUIStateable.FaceIDUIState.Recognising(this)
            faceManager.auth(null, cancellationSignal, 0, callback, null)
        }

        private val callback = object : BioAuthnCallback() {
            override fun onAuthSucceeded(result: BioAuthnResult) {
                finish(BiometricPromptState.Succeeded, BiometricResult.Success)
            }

            override fun onAuthFailed() {
                // Not recognised: the recognition may be tried again or cancelled from the dialog.
                send(BiometricPromptState.Failed)
                uiState.value = HuaweiFaceIdUIStateable.FaceIDUIState.NotRecognised(this@Session)
            }

            override fun onAuthError(errMsgId: Int, errString: CharSequence) {
                Logger.error("Face auth error, code: $errMsgId message: $errString")
                finish(BiometricPromptState.Errored, BiometricResult.Failed(errMsgId, errString))
            }
        }
    }

    override suspend fun authenticate(uiModel: BiometricUIModel): BiometricResult {
        val session = Session()
        promptState.value = PromptAction.Authenticate(session, hasFallback = fallback != null, isCancellable = true)
        return try {
            session.start()
            val result = session.deferred.await()
            // The device login chosen on the prompt goes to the standard biometric prompt.
            if (session.statusFlow.value == BiometricPromptState.Dismissed && fallback != null) {
                fallback.authenticate(uiModel)
            } else {
                result
            }
        } catch (e: CancellationException) {
            // The caller was cancelled: reset the prompt and end the session as Cancelled.
            ActionDispatcher(0, this, session).invoke(e)
            throw e
        } finally {
            promptState.value = PromptAction.Reset
            uiState.value = HuaweiFaceIdUIStateable.FaceIDUIState.Idle
        }
    }
}
