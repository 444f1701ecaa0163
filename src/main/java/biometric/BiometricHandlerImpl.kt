/*
 * Shows an AndroidX biometric prompt over the activity and turns its outcome into a
 * BiometricResult. authenticate builds the prompt info from the UI model and suspends in
 * BiometricPromptHelper until the prompt reports back. It then logs and tracks the outcome and
 * maps any error code to Cancelled or Failed.
 */
package biometric

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.prompt.BiometricAuthenticator
import app.prompt.BiometricResult
import app.prompt.BiometricUIModel
import app.prompt.TrackingEvents
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.logging.Logger

class BiometricHandlerImpl(private val activity: FragmentActivity) : BiometricAuthenticator {
    val biometricManager: BiometricManager = BiometricManager.from(activity)

    override suspend fun authenticate(uiModel: BiometricUIModel): BiometricResult {
        val context = activity
        val negativeButton = context.getText(android.R.string.cancel)

        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(uiModel.title)
            setSubtitle(null)
            setDescription(uiModel.description)
            setNegativeButtonText(negativeButton)
            setConfirmationRequired(false)
            // Weak biometrics are accepted, and with confirmation off a passive method can succeed
            // without an extra tap.
            setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        }.build()

        return try {
            BiometricPromptHelper.awaitAuthentication(promptInfo, context)
            Logger.debug("Biometric authentication succeeded!")
            TrackingEvents.listener?.invoke(TrackingEvents.TrackingEvent.BiometricSuccess, Bundle())
            return BiometricResult.Success
        } catch (exception: PromptErrorException) {
            val code = exception.errorCode
            val message = exception.errorMessage

            Logger.error("Biometric auth error, code: $code message: $message")
            val eventParams = Bundle().apply { putString("biometric_error_code", code.toString()) }
            TrackingEvents.listener?.invoke(TrackingEvents.TrackingEvent.BiometricFailed, eventParams)

            if (isCancelErrorCode(code)) {
                BiometricResult.Cancelled(code, message)
            } else {
                BiometricResult.Failed(code, message)
            }
        }
    }

    /**
     * Codes 5, 10 and 13 count as a cancellation, so code 10 gives Cancelled, while any other
     * code, such as 7, gives Failed.
     */
    private fun isCancelErrorCode(code: Int): Boolean =
        when (code) {
            5 -> true
            10 -> true
            13 -> true
            else -> false
        }
}
