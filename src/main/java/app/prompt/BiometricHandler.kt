/*
 * Chooses the authentication handler for a FragmentActivity and reports it as Available, or as
 * Unavailable with a reason. When isGmsAvailable() is true, the HuaweiFaceIdHandler's face check
 * is tried first, and the platform biometric check comes second. Otherwise only the platform
 * biometric check is consulted. On either path, a missing enrolment gives NONE_ENROLLED and any
 * other failure gives CANNOT_USED.
 */
package app.prompt

import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import app.util.isGmsAvailable
import biometric.BiometricHandlerImpl
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdHandler

// FaceManager.canAuth(): 0 = face authentication available, 11 = no face enrolled
internal fun FragmentActivity.createHandler(): HandlerResult {
    return if (isGmsAvailable()) {
        val biometricHandler = BiometricHandlerImpl(this)
        val biometricManager = biometricHandler.biometricManager

        // The face handler receives biometricHandler only when canAuthenticate() reports
        // BIOMETRIC_SUCCESS, and null otherwise.
        val huaweiHandler =
            HuaweiFaceIdHandler(
                this,
                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    biometricHandler
                } else {
                    null
                },
            )
        val faceManager = huaweiHandler.faceManager

        // Face comes first, so a device where canAuth() is 0 and fingerprint also succeeds gets
        // huaweiHandler.
        when {
            faceManager.canAuth() == 0 ->
                HandlerResult.Available(huaweiHandler)

            biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS ->
                HandlerResult.Available(biometricHandler)

            else -> HandlerResult.Unavailable(
                reason = if (faceManager.canAuth() == 11 ||
                    biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                ) {
                    HandlerResult.Reason.NONE_ENROLLED
                } else {
                    HandlerResult.Reason.CANNOT_USED
                },
            )
        }
    } else {
        val biometricHandler = BiometricHandlerImpl(this)
        val biometricManager = biometricHandler.biometricManager

        // canAuthenticate() is called again for each check rather than being cached.
        when {
            biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS -> {
                HandlerResult.Available(biometricHandler)
            }

            else -> {
                HandlerResult.Unavailable(
                    reason = if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        HandlerResult.Reason.NONE_ENROLLED
                    } else {
                        HandlerResult.Reason.CANNOT_USED
                    },
                )
            }
        }
    }
}
