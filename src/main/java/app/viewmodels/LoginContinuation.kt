/*
 * Logs in with the current form values and turns the outcome into at most one side effect. Success
 * sets none, incomplete registration opens a web view, and failure shows a snackbar. The loading
 * flag is cleared after any of the three outcomes.
 */
package app.viewmodels

import app.mapper.unwrapLoginResponse
import app.nav.InquiryOrigin
import app.urls.resolveUrl
import app.ui.effects.NavEvent
import com.belmenix.app.R
import com.belmenix.app.entities.domain.LoginResponse
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.login() {
    // Takes one snapshot of the four flows' latest values. combine only emits once every flow has
    // a value, so first() waits until all four have emitted.
    val (username, password, autoLoginEnabled, passwordBiometricallyProtected) = combine(
        this.username,
        this.password,
        stayLoggedIn,
        useBiometric,
        ::LoginData
    ).first()

    when (val loginResponse = sessionModel.authenticate(
        username, password, autoLoginEnabled, passwordBiometricallyProtected
    ).unwrapLoginResponse()) {
        is LoginResponse.Success -> {}

        is LoginResponse.RegistrationIncomplete -> {
            sideEffect.update {
                NavEvent.WebViewNav.openWebView(
                    absoluteUrl = baseUrl.resolveUrl(loginResponse.registrationUrl),
                    origin = InquiryOrigin.REGISTER,
                )
            }
        }

        is LoginResponse.Failure -> {
            sideEffect.update {
                NavEvent.ShowSnackBar(
                    loginResponse.errorMessage
                        ?: stringProvider.getString(R.string.failed_to_login)
                )
            }
        }
    }
    isLoading.update { false }
}
