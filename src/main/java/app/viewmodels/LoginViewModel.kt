/*
 * Gathers the login form's inputs, the stored credential settings, biometric availability, the
 * session and any pending navigation into one screen state, and turns screen events into updates
 * of those sources. On creation a coroutine loads the stored credentials and seeds the username,
 * stay-logged-in and biometric flags. The state flow combines every source, so it keeps its
 * default value until each source, including the session flow, has emitted once. Events write to
 * single sources, and the combined state then recomputes.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.HttpUrl
import app.events.UnsupportedEventException
import app.events.ClearEvent
import app.events.EventHandler
import app.events.LoginEvent
import app.events.ScreenEvent
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.urls.resolveUrl
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.username
import com.belmenix.app.entities.domain.isAutoLoginEnabled
import com.belmenix.app.entities.domain.isPasswordBiometricallyProtected
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Stored credentials and login come from sessionModel, language from languageSource, texts from
 * stringProvider, and base URL resolution from baseUrl.
 */
internal class LoginViewModel(
    internal val baseUrl: HttpUrl,
    private val languageSource: LanguageSource,
    internal val stringProvider: StringProvider,
    internal val sessionModel: SessionModel
) : ViewModel(), EventHandler {

    /**
     * The combined state casts this flow's values to IwSession, so it must emit sessions.
     */
    private val sessionFlow = sessionModel.walletsFlow

    /**
     * The default has isLoading true, so the screen shows loading until every combined source has
     * a value.
     */
    data class LoginScreenState(
        val isLoading: Boolean = true,
        val username: String = "",
        val password: String = "",
        val loginButtonEnabled: Boolean = false,
        val stayLoggedIn: Boolean = false,
        val useBiometric: Boolean = false,
        val isBiometricAvailable: Boolean = false,
        val session: IwSession = IwSession.generateUnauthorizedSessionValue(),
        val sideEffect: NavEvent? = null
    )

    internal val isLoading = MutableStateFlow(false)
    /**
     * These replay-one shared flows have no value until the init block emits, which holds back the
     * combined state until the credentials are loaded.
     */
    internal val username = MutableSharedFlow<String>(replay = 1)
    internal val password = MutableStateFlow("")
    internal val stayLoggedIn = MutableSharedFlow<Boolean>(replay = 1)
    internal val useBiometric = MutableSharedFlow<Boolean>(replay = 1)
    private val isBiometricAvailable = MutableStateFlow(false)
    /**
     * Holds one pending navigation until a ClearEvent resets it to null.
     */
    internal val sideEffect = MutableStateFlow<NavEvent?>(null)

    init {
        viewModelScope.launch {
            // The credentials may be null; the username then falls back to an empty string, and
            // the two flag extensions are called on the nullable result.
            val login = sessionModel.getUserCredentialsConfig()

            username.emit(login?.username ?: "")
            stayLoggedIn.emit(login.isAutoLoginEnabled)
            useBiometric.emit(login.isPasswordBiometricallyProtected)
        }
    }

    /**
     * With more than five flows, combine passes an array in argument order, so changing the order
     * of the flows means changing every index below; Eagerly starts collecting when the view model
     * is created.
     */
    val state =
        combine(isLoading, username, password, stayLoggedIn, useBiometric, isBiometricAvailable, sessionFlow, sideEffect) { values ->
            val currentUsername = values[1] as String
            // For example, username "ana" with password "  " leaves the login button disabled
            // because the password is blank.
            val currentPassword = values[2] as String
            LoginScreenState(
                isLoading = values[0] as Boolean,
                username = currentUsername,
                password = currentPassword,
                loginButtonEnabled = currentUsername.isNotBlank() && currentPassword.isNotBlank(),
                stayLoggedIn = values[3] as Boolean,
                useBiometric = values[4] as Boolean,
                isBiometricAvailable = values[5] as Boolean,
                session = values[6] as IwSession,
                sideEffect = values[7] as NavEvent?
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LoginScreenState())


    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is LoginEvent.LoginUser -> {
                // Loading is set before the coroutine starts, so the screen shows it at once, and
                // it is cleared only after login() returns.
                isLoading.update { true }
                viewModelScope.launch {
                    val current = state.value
                    login()
                    isLoading.update { false }
                }
            }

            is LoginEvent.OnUsernameChanged -> {
                // Emitting to a shared flow suspends, so it runs in a coroutine, while the
                // password StateFlow below is updated directly.
                viewModelScope.launch {
                    username.emit(event.username)
                }
            }

            is LoginEvent.OnPasswordChanged -> {
                password.update { event.password }
            }

            is LoginEvent.OnStayLoggedInChanged -> {
                viewModelScope.launch {
                    stayLoggedIn.emit(event.stayLoggedIn)
                }
            }

            is LoginEvent.OnUseBiometricChanged -> {
                viewModelScope.launch {
                    useBiometric.emit(event.useBiometric)
                }
            }

            is LoginEvent.OnUserBiometricAvailabilityChanged -> isBiometricAvailable.update { event.available }

            is LoginEvent.OnBiometricAuthCheckResult -> setBiometricAuthCheckResult(event.success)

            is LoginEvent.OnForgotCredentialsClicked -> sideEffect.update {
                // With languageCode "en", this resolves "/en/accountrecovery/selectrecovery"
                // against baseUrl.
                NavEvent.WebViewNav.openWebView(
                    absoluteUrl = baseUrl.resolveUrl("/${languageSource.languageCode}/accountrecovery/selectrecovery"),
                    origin = InquiryOrigin.ACCOUNT_RECOVERY
                )
            }

            is LoginEvent.OnRegistrationClicked -> sideEffect.update {
                NavEvent.WebViewNav.openWebView(
                    absoluteUrl = baseUrl.resolveUrl("/register"),
                    origin = InquiryOrigin.REGISTER
                )
            }

            is ClearEvent -> {
                // Clearing after the screen has handled the navigation stops the same navigation
                // from being delivered again.
                sideEffect.update { null }
            }

            else -> throw UnsupportedEventException(event)
        }
    }
}
