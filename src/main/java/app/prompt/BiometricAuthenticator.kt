package app.prompt

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.showBiometricAuthentication
import biometric.AuthenticationState
import biometric.resolveAuthenticationState
import com.belmenix.app.ui.activities.MainActivity

/**
 * Implementations suspend and return the prompt outcome as one of the BiometricResult cases.
 */
internal interface BiometricAuthenticator {
    suspend fun authenticate(uiModel: BiometricUIModel): BiometricResult

    /** Shows the dashboard prompt on [activity]; [onResult] gets true only on Success. */
    suspend fun authenticate(activity: MainActivity, onResult: (Boolean) -> Unit) =
        activity.showBiometricAuthentication(this, onResult)
}

/**
 * The resume action of a screen that offers biometrics: each call resolves the [activity]'s
 * authentication state again and writes it into [stateHolder].
 */
internal fun BiometricAuthenticator(
    activity: FragmentActivity,
    stateHolder: MutableState<AuthenticationState>,
): () -> Unit = {
    stateHolder.value = resolveAuthenticationState(activity)
}
