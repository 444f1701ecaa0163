/*
 * Drives a casino web screen. A WebStateHolder owns the page state, and state combines it with the
 * session flow, the error flow and the pending navigation effect into one StateFlow that starts
 * eagerly. Events enter through dispatch, which forwards web events to the holder, sets the side
 * effect the UI observes, or launches session work in viewModelScope. A side effect stays set
 * until NoOpEvent or ClearEvent resets it to null.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.CalveTroConfirmed as Activate24HourExclusion
import app.events.ClearEvent
import app.events.CloseEvent
import app.events.NoOpEvent
import app.events.OpenLogin
import app.events.RefreshSession
import app.events.ScreenEvent
import app.events.ShowCalveTroDialog
import app.events.UnsupportedEventException
import app.events.WebEvent
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.error.UiError
import app.urls.resolveUrl
import app.util.currentCountry
import app.webview.WebStateHolder
import app.webview.WebViewAction
import app.webview.WebViewState
import com.belmenix.app.R
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.nav.params.concrete.WebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import app.ui.effects.NavEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import app.events.EventHandler

/** ViewModel for displaying a WebView casino screen. */
class SlotsViewModel(
    private val baseUrl: HttpUrl,
    private val languageSource: LanguageSource,
    slotsRepository: SessionModel
) : ViewModel(),
    EventHandler {
    /**
     * Assigned in init, which runs after state is built. The state initializer reads the
     * constructor parameter of the same name, so it does not depend on this assignment; dispatch
     * uses this field.
     */
    private val slotsRepository: SessionModel

    /**
     * One snapshot for the UI. showPanicButton is true only for an authenticated session without
     * hasCalveTro, and stays false until the session flow first emits.
     */
    data class SlotsScreenState(
        val webViewState: WebViewState,
        val showPanicButton: Boolean,
        val error: UiError?,
        val sideEffect: NavEvent?
    )

    /**
     * Holds one pending navigation effect. A new trigger replaces the old one rather than queueing
     * it, and setting an equal value again emits nothing.
     */
    private val sideEffectState = MutableStateFlow<NavEvent?>(null)
    /**
     * The holder's showErrorDialog writes errors into it.
     */
    internal val errorState = MutableStateFlow<UiError?>(null)

    /**
     * Its work runs in viewModelScope and is cancelled with the view model. It must stay declared
     * above state, which reads webView.state during its own initialization.
     */
    private val webView =
        WebStateHolder(
            scope = viewModelScope,
            isRootNavigation = false,
            initialWebScreenParam = buildWebScreenParam(baseUrl, languageSource),
            triggerSideEffect = ::sideEffectTrigger,
            showErrorDialog = { error -> errorState.update { error } }
        )

    /** Exposes all Casino screen state as a single StateFlow. */
    val state: StateFlow<SlotsScreenState> =
        combine(
            webView.state,
            slotsRepository.walletsFlow,
            errorState,
            sideEffectState
        ) { webViewState: WebViewState, session: IwSession, error: UiError?, sideEffect: NavEvent? ->
            SlotsScreenState(
                webViewState = webViewState,
                showPanicButton = session.isAuthenticated && !session.hasCalveTro,
                error = error,
                sideEffect = sideEffect
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue =
                SlotsScreenState(
                    webViewState = webView.state.value,
                    showPanicButton = false,
                    error = null,
                    sideEffect = null
                )
        )

    init {
        this.slotsRepository = slotsRepository
    }

    /**
     * Each event goes to the first branch whose type matches, so a type that matches several
     * branches takes the earliest one. Unmatched types throw UnsupportedEventException.
     */
    override fun dispatch(event: ScreenEvent) {
        when(event) {
            is NoOpEvent -> sideEffectTrigger(null)

            is ShowCalveTroDialog -> {
                sideEffectTrigger(NavEvent.UiEvent.ShowMessageRes(messageRes = R.string.casinoSupport24hDialogText))
            }

            is Activate24HourExclusion -> {
                // Reload starts only after the exclusion call (clearSession) returns, so the page
                // loads against the updated session.
                viewModelScope.launch {
                    slotsRepository.clearSession()
                    webView.onEvent(WebEvent.OnWebAction(WebViewAction.Reload(directBaseLoad = false)))
                }
            }

            is WebEvent.UpdateSecondUrl -> {
                // Builds a fresh parameter rather than reading the holder's current one, so
                // country and language code are read again and secondUrl is the only field
                // changed.
                val currentParam = buildWebScreenParam(baseUrl, languageSource)
                val updatedParam = currentParam.copy(secondUrl = event.url)
                webView.onEvent(WebEvent.OnNewWebArguments(updatedParam))
            }

            is WebEvent -> {
                webView.onEvent(event)
            }

            is OpenLogin -> {
                sideEffectTrigger(
                    NavEvent.RouteNavigation(AppRoute.Login)
                )
            }

            is ClearEvent -> {
                sideEffectTrigger(null)
            }

            is RefreshSession -> {
                // The result of restore is not used here; the screen sees session changes only
                // through walletsFlow.
                viewModelScope.launch { slotsRepository.restore(false) }
            }

            is CloseEvent -> {
                sideEffectTrigger(NavEvent.Finish(ClearEvent))
            }

            else -> {
                throw UnsupportedEventException(event)
            }
        }
    }

    /**
     * Reads the country and language code on every call. With language code "en", a country other
     * than ordinal 1 yields the relative path "en/casino".
     */
    private fun buildWebScreenParam(
        baseUrl: HttpUrl,
        languageSource: LanguageSource
    ): WebScreenParam {
        val currentCountry = currentCountry()
        // Only the country with ordinal 1 opens the slots page; every other country opens the casino page.
        val url = languageSource.languageCode + if(currentCountry.ordinal == 1) "/slots" else "/casino"

        return createWebScreenParam(
            absoluteUrl = baseUrl.resolveUrl(url),
            isRootNavigation = true,
            screenNameSuffix = InquiryOrigin.CASINO
        )
    }

    private fun sideEffectTrigger(sideEffect: NavEvent?) {
        sideEffectState.update { sideEffect }
    }
}
