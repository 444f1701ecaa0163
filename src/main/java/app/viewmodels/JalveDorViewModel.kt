/*
 * Backs a screen that shows a web page and a balance line. The page URL is built from the base URL
 * and the current language code. Web events go to a WebStateHolder, and navigation requests and
 * web errors are each held in a MutableStateFlow. These two flows, the holder's state and the
 * wallet flow are combined into one screen state. From init, a collector reloads the page whenever
 * the authentication state changes.
 */
package app.viewmodels

import app.events.UnsupportedEventException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.HttpUrl
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.ScreenEvent2
import app.events.TransactionEvent2
import app.events.WebEvent
import format.BalanceFormatting
import app.urls.resolveUrl
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.util.AuthenticationChange
import com.belmenix.app.entities.domain.IwSession
import app.util.AuthChangeMapper
import app.util.mapAuthenticationChange
import app.webview.WebStateHolder
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JalveDorViewModel(
    private val baseUrl: HttpUrl,
    private val languageSource: LanguageSource,
    private val resources: StringProvider,
    private val repository: SessionModel
): ViewModel(), EventHandler {

    /**
     * Ignores NO_CHANGE. Any other authentication change reloads the web page at its initial URL.
     */
    private inner class JalveDorRefreshCollector: FlowCollector<AuthenticationChange> {
        override suspend fun emit(value: AuthenticationChange) {
            if (value != AuthenticationChange.NO_CHANGE) {
                webScreenParam.onEvent(WebEvent.ReloadInitialUrl)
            }
        }
    }

    /**
     * Holds the pending navigation effect, published as sideEffect. sideEffectTrigger sets it, and
     * ClearEvent resets it to null once consumed.
     */
    private val viewState = MutableStateFlow<NavEvent?>(null)

    /**
     * Holds the web page's current error, published as error. Only the WebStateHolder callback
     * writes it.
     */
    private val loadingState = MutableStateFlow<UiError?>(null)

    /**
     * Web commands go through sideEffectTrigger; the web page's errors (null clears them) go to
     * loadingState, which the screen shows.
     */
    private val webScreenParam = WebStateHolder(
        viewModelScope,
        false,
        createWebScreenParam(
            absoluteUrl = baseUrl.resolveUrl("${languageSource.languageCode}/bettingslip?showMyBets=true&showTitleBar=false&showHeader=true"),
            screenNameSuffix = InquiryOrigin.MYBETS
        ),
        ::sideEffectTrigger,
        { error -> loadingState.update { error } }
    )

    /**
     * Emits a new JalveDorState whenever any of the four sources changes. Eagerly starts
     * collecting at once in viewModelScope. Until then, the initial value sets only webViewState.
     */
    val state: StateFlow<JalveDorState> = combine(
        webScreenParam.state,
        repository.walletsFlow,
        viewState,
        loadingState
    ) { webState, wallets, navigation, error ->
        JalveDorState(
            webViewState = webState,
            balance = kotlin.run {
                // The balance line exists only for an authenticated session, as "<label>:
                // <formatted SPORT balance>". Otherwise it is null.
                if (wallets.isAuthenticated) {
                    resources.getString(2131886648).let {
                        "$it: ${with(BalanceFormatting) { wallets.formatBalanceOf(CurrencyType.SPORT) }}"
                    }
                } else null
            },
            sideEffect = navigation,
            error = error
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, JalveDorState(webViewState = webScreenParam.state.value))

    init {
        // Reload the bet slip page whenever the authentication state changes
        viewModelScope.launch {
            // The collection runs for as long as viewModelScope is active.
            repository.walletsFlow.mapAuthenticationChange().collect(AuthChangeMapper<IwSession>(JalveDorRefreshCollector()))
        }
    }

    /**
     * Passed to the WebStateHolder so the page can request navigation. A null argument clears the
     * pending effect.
     */
    fun sideEffectTrigger(event: NavEvent?) {
        viewState.update { event }
    }

    /**
     * WebEvent is matched first. Any event not listed here throws UnsupportedEventException, so
     * callers may only send web, transaction-open, clear and login events.
     */
    override fun dispatch(event: ScreenEvent) {
        when(event) {
            is WebEvent -> {
                webScreenParam.onEvent(event)
            }
            is TransactionEvent2.OpenTransaction -> {
                sideEffectTrigger(NavEvent.RouteNavigation(AppRoute.Transactions))
            }
            is ClearEvent -> {
                sideEffectTrigger(null)
            }

            is ScreenEvent2.OpenLogin -> sideEffectTrigger(NavEvent.RouteNavigation(AppRoute.Login))
            else -> throw UnsupportedEventException(event)
        }
    }
}
