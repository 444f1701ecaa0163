/*
 * Merges eight login input flows, read by position, into one LoginScreenState and derives from the
 * field lengths whether the login button is enabled.
 */
package app.viewmodels

import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The flows must come in cast order: loading flag, username, password, stay-logged-in, fingerprint
 * choice, fingerprint availability, session, navigation event.
 */
@Suppress("UNCHECKED_CAST")
internal fun combineLoginFlows(
    loginViewModel: LoginViewModel,
    vararg flows: Flow<Any?>
): Flow<LoginViewModel.LoginScreenState> =
    combine(*flows) { values ->

        val loggingIn = values[0] as Boolean
        val username = values[1] as String
        val password = values[2] as String
        // Both fields need 1 to 100 characters, so an empty field or one of 101 characters
        // disables the button.
        val canSubmit =
            username.length in (1..100) &&
                    password.length in (1..100)
        val stayLoggedIn = values[3] as Boolean
        val useFingerprint = values[4] as Boolean
        val showUseFingerPrint = values[5] as Boolean
        val session = values[6] as IwSession
        val navigationEffect = values[7] as NavEvent?

        LoginViewModel.LoginScreenState(
            isLoading = loggingIn,
            username = username,
            password = password,
            loginButtonEnabled = canSubmit,
            stayLoggedIn = stayLoggedIn,
            useBiometric = useFingerprint,
            isBiometricAvailable = showUseFingerPrint,
            session = session,
            sideEffect = navigationEffect
        )
    }
