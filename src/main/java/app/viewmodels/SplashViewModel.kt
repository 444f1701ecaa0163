/*
 * Runs the splash start-up. On creation it checks the language through IpCountryApi, then uses the
 * stored credential config to choose between logging in with stored credentials, asking for
 * biometrics, or going straight to bets. Each outcome is published as a SideEffect beside the
 * ViewState, and both MutableStateFlows are merged into one eagerly shared State. Button events
 * emit navigation the same way. Because sideEffectFlow is a StateFlow, setting the same object
 * again does not emit again.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.HttpUrl
import app.logging.Logger
import com.belmenix.app.entities.domain.isAutoLoginEnabled
import com.belmenix.app.entities.domain.isPasswordBiometricallyProtected
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SplashViewModel(
    private val configModel: IpCountryApi,
    private val sessionModel: SessionModel,
    baseUrl: HttpUrl,
    appVersion: String,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(
        ViewState(
            versionText = "App-Version: $appVersion",
        )
    )
    /**
     * Holds ShowError until fetchInitData or a button event replaces it; the default State uses
     * the same value.
     */
    private val sideEffectFlow = MutableStateFlow<SideEffect>(SideEffect.ShowError)
    /**
     * Started eagerly in viewModelScope, so the latest State is kept even with no collector.
     * State() is the value before the first combination.
     */
    val state = combine(stateFlow, sideEffectFlow) { state, effect ->
        State(state, effect)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, State())

    init {
        // Placed after the flow declarations, so both flows are initialised when fetchInitData
        // starts.
        viewModelScope.launch {
            fetchInitData()
        }
    }

    fun onViewEvent(event: ViewEvent) {
        // Each event launches its own coroutine, so a slow LoginClicked can set its navigation
        // after a later RetryClicked or ContinueClicked.
        viewModelScope.launch {
            when (event) {
                ViewEvent.RetryClicked -> {
                    sideEffectFlow.update { SideEffect.NavigateToBets }
                }

                ViewEvent.LoginClicked -> {
                    // The log-in with the stored credentials finishes before the navigation is emitted.
                    sessionModel.fetchWallets()
                    sideEffectFlow.update { SideEffect.NavigateToBets }
                }

                ViewEvent.ContinueClicked -> {
                    sideEffectFlow.update { SideEffect.NavigateToBets }
                }
            }
        }
    }

    private suspend fun fetchInitData() {
        // Every result other than Unresolved goes on to the credential check.
        when (val res = configModel.updateLanguage(IpCountryApi.UpdateTrigger.ACTIVITY_ON_CREATE)) {
            is IpCountryApi.UpdateResult.Unresolved -> {
                Logger.log("Skipped Re-login configModel updateSelectedLanguageWithApi failed")
                stateFlow.update {
                    it.copy(showDebugSettingButton = false)
                }
                // Uses the API's debug message as the text when present. Otherwise it uses the
                // general API error string, which the view resolves with a Context.
                sideEffectFlow.update {
                    res.debugMessage?.let { error ->
                        SideEffect.ShowLanguageMessage(textProvider = { error })
                    } ?: SideEffect.ShowLanguageMessage(textProvider = DefaultErrorTextProvider())
                }
            }

            else -> {
                val config = sessionModel.getUserCredentialsConfig()
                if (config.isAutoLoginEnabled) {
                    // A biometrically protected password is used only after the prompt
                    // (NavigateToLogin); the early return skips the navigation below.
                    if (config.isPasswordBiometricallyProtected) {
                        sideEffectFlow.update {
                            SideEffect.NavigateToLogin
                        }
                        return
                    } else {
                        // Only reached with auto-login on and no biometric protection. The
                        // navigation below is emitted after the log-in with the stored credentials.
                        sessionModel.fetchWallets()
                    }
                }

                sideEffectFlow.update {
                    SideEffect.NavigateToBets
                }

            }
        }
    }

    data class State(
        val viewState: ViewState = ViewState(),
        val sideEffect: SideEffect = SideEffect.ShowError,
    )

    data class ViewState(
        val versionText: String = "",
        val showDebugSettingButton: Boolean = false,
    )

    sealed class SideEffect {
        object NavigateToBets : SideEffect()
        object NavigateToLogin : SideEffect()
        object ShowError : SideEffect()
        /**
         * The text is built only when the view calls the provider with its Context.
         */
        class ShowLanguageMessage(
            val textProvider: (Context) -> String,
        ) : SideEffect()
    }

    sealed class ViewEvent {
        object RetryClicked : ViewEvent()
        object LoginClicked : ViewEvent()
        object ContinueClicked : ViewEvent()
    }
}

/**
 * The message shown when the language check fails without a text of its own.
 */
internal class DefaultErrorTextProvider : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(com.belmenix.app.R.string.api_error_general)
}
