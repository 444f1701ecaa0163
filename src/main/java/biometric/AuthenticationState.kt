package biometric

import androidx.fragment.app.FragmentActivity
import app.prompt.BiometricAuthenticator
import app.prompt.HandlerResult
import app.prompt.createHandler

/**
 * Whether the activity can offer biometric authentication: Initializing until the first resolve,
 * Authenticated with the handler to use, or Failed with the reason none can be used.
 */
internal sealed class AuthenticationState {
    object Initializing : AuthenticationState()

    class Authenticated(val authenticator: BiometricAuthenticator) : AuthenticationState()

    class Failed(val reason: Reason) : AuthenticationState()

    /** Why biometric authentication is unavailable; INITIALIZING while it is not resolved yet. */
    enum class Reason {
        INITIALIZING,
        NONE_ENROLLED,
        CANNOT_USED,
    }
}

/** Builds the device's handler (see [createHandler]) and turns the result into an [AuthenticationState]. */
internal fun resolveAuthenticationState(activity: FragmentActivity): AuthenticationState =
    when (val result = activity.createHandler()) {
        is HandlerResult.Available -> AuthenticationState.Authenticated(result.handler)
        is HandlerResult.Unavailable ->
            AuthenticationState.Failed(
                when (result.reason) {
                    HandlerResult.Reason.NONE_ENROLLED -> AuthenticationState.Reason.NONE_ENROLLED
                    HandlerResult.Reason.CANNOT_USED -> AuthenticationState.Reason.CANNOT_USED
                }
            )
    }
