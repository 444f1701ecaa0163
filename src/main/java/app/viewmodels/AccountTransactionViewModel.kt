/*
 * Keeps the account transaction screen's state and turns screen events into loads, server requests
 * and navigation effects. Private mutable flows each hold one part of the state. They are merged
 * with the session's wallets into one `state` flow that the screen observes. `dispatch` changes
 * those flows directly or starts coroutines that update them when the turnover call returns. Each
 * pending navigation or snackbar stays in `footer` until a `ClearEvent` sets it back to null.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.LoadTransactions
import app.events.ScreenEvent
import app.events.ScreenEvent2.ReloadData
import app.events.TransactionDetailEvent.GotoEventTransactionDetail
import app.events.TransactionDetailEvent.RequestExtendedTransactionDetailsEvent
import app.events.UnsupportedEventException
import app.logging.Logger
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.urls.buildUrl as join
import app.ui.effects.NavEvent
import app.ui.effects.NavEvent.RouteNavigation
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.util.Country
import app.util.currentCountry
import com.belmenix.app.R
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.Transaction
import com.belmenix.app.entities.domain.TransactionState
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import format.BalanceFormatting.formatAccountBalance
import app.ui.effects.ErrorMessageSource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountTransactionViewModel(
    private val resources: StringProvider,
    private val repository: ServiceInteractor,
    private val sessionProvider: SessionModel,
    private val errorHandler: UiErrorMapper
) : ViewModel(), EventHandler {

    private val isLoading = MutableStateFlow(false)
    private val requestingExtendedDetails = MutableStateFlow(false)
    private val uiError = MutableStateFlow<UiError?>(null)
    private val transactionsByDate = MutableStateFlow<Map<LocalDate, List<Transaction>>?>(null)
    /**
     * Computed once, when the view model is built: Spain gets no footer, Sweden gets the 15-minute
     * withdrawal text, and every other country gets the 5-minute text.
     */
    private val footerInfo = MutableStateFlow(
        if (currentCountry() == Country.SPAIN) {
            null
        } else {
            val textId = if (currentCountry() == Country.SWEDEN) {
                R.string.sweden_withdrawals_available_after_15_minutes
            } else {
                R.string.withdrawals_available_after_5_minutes
            }
            TransactionFooter(infoText = resources.getString(textId))
        }
    )

    /**
     * Despite its name, this holds the pending side effect (route navigation or snackbar), not the
     * footer text, and it is exposed as `sideEffect`.
     */
    private val footer = MutableStateFlow<NavEvent?>(null)

    /**
     * The combine lambda receives an untyped array, so each index must match the position of its
     * flow in the argument list: reordering the flows without changing the casts breaks the
     * mapping.
     */
    val state: StateFlow<TransactionSummaryState> = combine(
        sessionProvider.walletsFlow,
        isLoading,
        requestingExtendedDetails,
        uiError,
        transactionsByDate,
        footerInfo,
        footer
    ) {
        TransactionSummaryState(
            session = it[0] as IwSession,
            isLoading = it[1] as Boolean,
            requestingExtendedTransactionDetails = it[2] as Boolean,
            uiError = it[3] as UiError?,
            transactionsGroupedByDate = it[4] as Map<LocalDate, List<Transaction>>?,
            footer = it[5] as TransactionFooter?,
            sideEffect = it[6] as NavEvent?
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = TransactionSummaryState()
    )

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            LoadTransactions -> {
                loadTransactions()
            }

            ReloadData -> {
                loadTransactions()
            }

            is GotoEventTransactionDetail -> {
                // Inside `run`, `culture` and `baseUrl` come from the base URL params.
                val detailUrl: String = repository.createBaseUrlParams().run {
                    // With no relative URL, the link opens a new mailbox ticket for the
                    // transaction; for example, id 42 gives
                    // "<culture>/mailbox/newticket?JournalID=42&ticketReference=Account".
                    if (event.relativeUrl == null) {
                        join(
                            repository.createBaseUrlParams().baseUrl,
                            "$culture/mailbox/newticket?JournalID=${event.id}&ticketReference=Account"
                        )
                    } else {
                        join(baseUrl, event.relativeUrl)
                    }
                }
                val webScreenParam = createWebScreenParam(
                    absoluteUrl = detailUrl,
                    screenNameSuffix = InquiryOrigin.TRANSACTION_DETAIL
                )
                // Only stores the navigation request; the screen performs it from
                // `state.sideEffect`.
                this.footer.value = RouteNavigation(AppRoute.Web, webScreenParam)
            }

            RequestExtendedTransactionDetailsEvent -> {
                viewModelScope.launch {
                    extendedTransactionDetailsCoroutine(this@AccountTransactionViewModel)
                }
            }

            ClearEvent -> {
                this.footer.value = null
            }

            else -> {
                throw UnsupportedEventException(event)
            }
        }
    }


    private fun loadTransactions() {
        // Set before the coroutine starts, so the loading flag is already true when `dispatch`
        // returns.
        isLoading.value = true

        viewModelScope.launch { 
            when (val result = repository.apiCall(null) { api, culture -> api.getAccountTurnover(culture) }) {
                is Resource.Success -> {
                    isLoading.value = false
                    uiError.value = null

                    transactionsByDate.value = result.data
                        .transactions
                        .map {
                            // Read for each transaction, so all amounts are formatted with the
                            // session that is current at mapping time.
                            val session = sessionProvider.session
                            // Missing server fields fall back to defaults: id 0, the current
                            // instant, empty name and description, and amount 0.0.
                            Transaction(
                                id = it.id ?: 0,
                                detailUrl = it.detailUrl,
                                pointInTime = it.pointInTime ?: Instant.now(),
                                name = it.name ?: "",
                                description = it.description ?: "",
                                amount = formatAccountBalance(it.amount ?: 0.0, session),
                                cashoutHint = it.cashoutAmount
                                    ?.takeIf { it > 0 }
                                    ?.let { amount ->
                                        resources.getString(R.string.transaction_withdrawn)
                                            .format(formatAccountBalance(amount, session))
                                    },
                                state = when (it.state) {
                                    "W" -> TransactionState.WIN
                                    "L" -> TransactionState.LOSS
                                    else -> TransactionState.UNKNOWN
                                }
                            )
                        }
                        .sortedWith(TransactionDateComparator())
                        .groupBy { it.pointInTime.atZone(ZoneId.systemDefault()).toLocalDate() }
                }

                is Resource.Error -> {
                    Logger.error("Error loading transactions: $result")
                    // ReloadData is handed over as the retry event, so retrying from the error
                    // reloads the transactions.
                    errorHandler.handleError(result, ReloadData, uiError)
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Asks the server for the extended account turnover and reports the outcome as a snackbar
     * (the pending navigation/side effect). Both busy flags cover the whole call.
     */
    private suspend fun extendedTransactionDetailsCoroutine(viewModel: AccountTransactionViewModel) = with(viewModel) {
        // Both flags are set before the request, so the screen shows busy for the whole call.
        requestingExtendedDetails.value = true
        isLoading.value = true
        val result = repository.apiCall(null) { api, culture -> api.requestExtendedAccountTurnover(culture) }
        // Any result other than Success shows the generic error message.
        footer.value = if (result is Resource.Success) {
            NavEvent.ShowSnackBar(resources.getString(R.string.snack_bar_applied_wager), ErrorMessageSource.None)
        } else {
            NavEvent.ShowSnackBar(resources.getString(R.string.api_error_general), ErrorMessageSource.Generic)
        }
        // The flags are cleared only after the snackbar effect has been posted.
        requestingExtendedDetails.value = false
        isLoading.value = false
    }

    /**
     * Its defaults match the `initialValue` of `state`: an unauthorized session, nothing loading,
     * and no transactions, error, footer or effect.
     */
    data class TransactionSummaryState(
        val session: IwSession = IwSession.generateUnauthorizedSessionValue(),
        val isLoading: Boolean = false,
        val requestingExtendedTransactionDetails: Boolean = false,
        val uiError: UiError? = null,
        val transactionsGroupedByDate: Map<LocalDate, List<Transaction>>? = null,
        val footer: TransactionFooter? = null,
        val sideEffect: NavEvent? = null
    )

    data class TransactionFooter(val infoText: String)

    /** Orders transactions newest first. */
    class TransactionDateComparator : Comparator<Transaction> {
        override fun compare(lhs: Transaction, rhs: Transaction): Int {
            // The arguments are swapped to give descending order: with lhs at 09:00 and rhs at
            // 10:00, the result is positive, so lhs sorts after rhs.
            return compareValues(rhs.pointInTime, lhs.pointInTime)
        }
    }
}
