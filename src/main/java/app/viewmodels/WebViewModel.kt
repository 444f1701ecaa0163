/*
 * Backs the web screen by combining three things into one state flow: the WebStateHolder's page
 * state, the last error the holder reported, and a pending navigation command. The flow starts
 * eagerly with only the holder's initial state. Web events go straight to the holder. Login, close
 * and clear events set or reset the navigation command, and RestoreSession restores the session in
 * the view model scope. A command stays in the state until ClearEvent or another command replaces
 * it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.CloseWebView
import app.events.EventHandler
import app.events.RestoreSession
import app.events.ScreenEvent
import app.events.ScreenEvent2
import app.events.UnsupportedEventException
import app.events.WebEvent
import app.models.interfaces.SessionModel
import app.nav.AppRoute
import app.ui.error.UiError
import app.webview.WebStateHolder
import app.webview.WebScreenUiState as WebViewState
import com.belmenix.app.nav.params.concrete.WebScreenParam
import app.ui.effects.NavEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WebViewModel(
    private val sessionRepository: SessionModel,
    args: WebScreenParam,
    isRootNavigation: Boolean
) : ViewModel(),
    EventHandler {

    // The backing property to avoid state updates from other classes
    private val stateFlow = MutableStateFlow<NavEvent?>(null)
    /**
     * Holds the error the holder reports through showErrorDialog; nothing in this class resets it
     * to null.
     */
    private val loadingFlow = MutableStateFlow<UiError?>(null)
    private val screenController = WebStateHolder(
        scope = viewModelScope,
        isRootNavigation = isRootNavigation,
        initialWebScreenParam = args,
        triggerSideEffect = ::sideEffectTrigger,
        showErrorDialog = { error -> loadingFlow.update { error } },
    )

    private fun onPasswordChange() {
        viewModelScope.launch {
            sessionRepository.restore(false)
        }
    }

    private val holderState = screenController.state
    /**
     * The argument order matches WebViewState's constructor: holder state, then error, then
     * navigation command. The initial value carries the holder's current state, with the other two
     * left to the constructor's defaults.
     */
    val state = combine(holderState, loadingFlow, stateFlow, ::WebViewState)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            WebViewState(screenController.state.value)
        )

    override fun dispatch(event: ScreenEvent) {
        when(event) {
            is WebEvent -> screenController.onEvent(event)
            is ScreenEvent2.OpenLogin -> {
                sideEffectTrigger(NavEvent.RouteNavigation(AppRoute.Login))
            }

            ClearEvent -> {
                sideEffectTrigger(null)
            }

            RestoreSession -> {
                viewModelScope.launch {
                    sessionRepository.restore(false)
                }
            }

            CloseWebView -> {
                sideEffectTrigger(
                    NavEvent.Finish(
                        ClearEvent
                    )
                )
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /** The screen's events, as [dispatch] takes them. */
    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    /** Shows the page of [params] (the view model may be kept for another entry's params). */
    fun load(params: WebScreenParam) = screenController.onEvent(WebEvent.OnNewWebArguments(params))

    private fun sideEffectTrigger(command: NavEvent?) {
        stateFlow.update { command }
    }
}
