/*
 * Exposes the inbox screen as one StateFlow built from a busy flag, an error slot, the store's
 * session flow, open and closed ticket lists and a pending navigation effect. The UI sends
 * ScreenEvent values to dispatch. A load event fetches tickets in viewModelScope and either fills
 * the two lists or hands the failure to the error mapper. The open events only set a navigation
 * effect, which stays in state until a ClearEvent resets it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.HttpUrl
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.TicketEvent
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.models.interfaces.Syncer
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.ui.effects.NavEvent.RouteNavigation
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.events.UnsupportedEventException
import app.url.buildTicketDetailUrl
import app.util.LocaleMapper
import com.belmenix.app.R
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.TicketModelData
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InboxViewModel(
    private val ticketRepository: Syncer,
    private val errorHandler: UiErrorMapper,
    private val languageSource: LanguageSource,
    private val sessionStore: SessionModel,
    private val urlBuilder: HttpUrl,
    private val resourceProvider: StringProvider
) : ViewModel(), EventHandler {

    private val _isBusy = MutableStateFlow(false)
    private val _openTickets = MutableStateFlow<List<TicketModelData>>(emptyList())
    private val _closedTickets = MutableStateFlow<List<TicketModelData>>(emptyList())
    private val _session = sessionStore.walletsFlow
    private val _sideEffect = MutableStateFlow<NavEvent?>(null)
    private val _uiError = MutableStateFlow<UiError?>(null)

    /**
     * combine emits only after every source has emitted once, so until the session flow first
     * emits, state keeps the default InboxScreenState with isLoading true; Eagerly starts
     * collecting at construction rather than waiting for a subscriber.
     */
    val state = combine(
        _isBusy,
        _uiError,
        _session,
        _openTickets,
        _closedTickets,
        _sideEffect
    ) { isLoading, requestError, session, openTickets, closedTickets, sideEffect ->
        InboxScreenState(
            isLoading = isLoading,
            uiError = requestError,
            session = session,
            openTickets = openTickets,
            closedTickets = closedTickets,
            sideEffect = sideEffect
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = InboxScreenState()
    )

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is TicketEvent.LoadTickets -> {
                // Set before the coroutine starts, so the busy state shows at once rather than
                // after the first suspension.
                _isBusy.update { true }
                viewModelScope.launch {
                    // Success splits the result into the open and closed lists. Error leaves the
                    // previous lists in place and lets the mapper write any UiError into _uiError,
                    // passing along the event that started the request.
                    when (val result = ticketRepository.syncTickets()) {
                        is Resource.Success -> {
                            _openTickets.update { result.data.openTickets }
                            _closedTickets.update { result.data.closedTickets }
                        }

                        is Resource.Error -> errorHandler.handleError(
                            errorResource = result,
                            userRequest = TicketEvent.LoadTickets,
                            onUiError = _uiError
                        )
                    }
                    // Runs after either branch, so a finished load clears the busy flag whether it
                    // succeeded or failed.
                    _isBusy.update { false }
                }
            }

            is TicketEvent.OpenTicketDetails -> {
                // The detail URL is the ticket's detailUrl resolved through buildTicketDetailUrl
                // on the injected HttpUrl, and the ticket subject becomes the page title.
                _sideEffect.update {
                    RouteNavigation(
                        route = AppRoute.TransactionDetails,
                        param = createWebScreenParam(
                            absoluteUrl = urlBuilder.buildTicketDetailUrl(event.ticket.detailUrl),
                            title = event.ticket.subject,
                            screenNameSuffix = InquiryOrigin.TICKET_DETAIL
                        )
                    )
                }
            }

            is TicketEvent.OpenContactCenter -> {
                // The URL depends only on the current language code, and the title comes from a
                // string resource rather than from a ticket.
                _sideEffect.update {
                    RouteNavigation(
                        route = AppRoute.TransactionDetails,
                        param = createWebScreenParam(
                            absoluteUrl = LocaleMapper.inquiryUrl(languageSource.languageCode),
                            title = resourceProvider.getString(R.string.ContentsTitle_Feedback),
                            screenNameSuffix = InquiryOrigin.NEW_INQUIRY
                        )
                    )
                }
            }

            // StateFlow replays its last value to new collectors, so without this reset a stored
            // navigation would be delivered again.
            ClearEvent -> {
                _sideEffect.update { null }
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * These defaults are what state shows before the combined flow first emits: loading, no error,
     * an unauthorized session and empty ticket lists.
     */
    data class InboxScreenState(
        val isLoading: Boolean = true,
        val uiError: UiError? = null,
        val session: IwSession = IwSession.generateUnauthorizedSessionValue(),
        val openTickets: List<TicketModelData> = emptyList(),
        val closedTickets: List<TicketModelData> = emptyList(),
        val sideEffect: NavEvent? = null
    )
}
