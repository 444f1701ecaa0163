/*
 * Shows a biometric prompt with a localized title and description, then reports the outcome
 * through the Boolean callback. The callback gets true only on success and false on failure or
 * cancellation.
 */
package app.ui.callbacks

import android.widget.Toast
import app.prompt.BiometricAuthenticator
import app.prompt.BiometricResult
import app.prompt.BiometricUIModel
import com.belmenix.app.R
import com.belmenix.app.ui.activities.MainActivity

internal suspend fun MainActivity.showBiometricAuthentication(
    biometricAuthenticator: BiometricAuthenticator,
    callback: (Boolean) -> Unit
) {
    when (
        val result = biometricAuthenticator.authenticate(
            BiometricUIModel(
                title = getString(R.string.authentication_dashboard),
                description = getString(R.string.authentication_biometric_cancel)
            )
        )
    ) {
        is BiometricResult.Failed -> {
            callback(false)
            // On failure the callback runs first, then the error message is shown as a short
            // toast.
            Toast.makeText(this, result.errorMessage, Toast.LENGTH_SHORT).show()
        }

        BiometricResult.Success -> callback(true)
        is BiometricResult.Cancelled -> callback(false)
    }
}
