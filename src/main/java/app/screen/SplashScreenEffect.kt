/*
 * Runs one splash-screen side effect and reports the outcome back as a ViewEvent through onEvent.
 * Login asks for biometric authentication only when biometricState is Authenticated and otherwise
 * reports a retry. Navigation to bets confirms onFidNavigate before reporting continue. A language
 * message is shown as a snackbar, and continue is reported only after it.
 */
package app.screen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.belmenix.app.R
import app.viewmodels.SplashViewModel.SideEffect
import app.viewmodels.SplashViewModel.ViewEvent
import app.prompt.BiometricResult
import biometric.AuthenticationState
import app.prompt.BiometricUIModel
import app.ui.callbacks.ActionListener

internal class SplashScreenEffect(
    private val effect: SideEffect,
    private val onFidNavigate: ActionListener,
    private val onEvent: (ViewEvent) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val biometricState: AuthenticationState,
    private val onError: (CharSequence) -> Unit
) {

    suspend operator fun invoke() {
        when (effect) {
            SideEffect.NavigateToLogin -> {
                // Only Authenticated carries an authenticator, so every other state goes straight
                // to RetryClicked without prompting.
                when (val auth = biometricState) {
                    is AuthenticationState.Authenticated -> {
                        val result =
                            auth.authenticator.authenticate(
                                BiometricUIModel(
                                    title = context.getString(R.string.error_title),
                                    description = context.getString(R.string.login_text)
                                )
                            )

                        // Failed and Cancelled both mean retry; any other result counts as a
                        // successful login.
                        val event = when (result) {
                            is BiometricResult.Failed, is BiometricResult.Cancelled -> {
                                ViewEvent.RetryClicked
                            }

                            else -> ViewEvent.LoginClicked
                        }
                        onEvent(event)
                        // The event is sent before the error text, and Cancelled reports no error
                        // text, so only a failure shows a message.
                        if (result is BiometricResult.Failed) {
                            onError(result.errorMessage)
                        }

                    }

                    else -> onEvent(ViewEvent.RetryClicked)
                }
            }

            SideEffect.ShowError -> {
            }

            SideEffect.NavigateToBets -> {
                // confirm runs before ContinueClicked, so the listener acts before the view model
                // moves on.
                onFidNavigate.confirm()
                onEvent(ViewEvent.ContinueClicked)
            }
            is SideEffect.ShowLanguageMessage -> {
                val displayText: String = effect.textProvider(context)
                // showSnackbar suspends until the snackbar is dismissed, so ContinueClicked is
                // sent only after the message has left the screen.
                snackbarHostState.showSnackbar(displayText)
                onEvent(ViewEvent.ContinueClicked)
            }

        }

    }


}
