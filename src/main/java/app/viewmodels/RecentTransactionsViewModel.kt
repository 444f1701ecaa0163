/*
 * Drives a recent-transactions popup and one navigation through uiState, a single nullable
 * NavEvent slot. The init block collects authentication changes from repository.walletsFlow: a
 * logout clears the slot and a fresh login dispatches LoadTransactions. Loading picks a source by
 * country. Spain reads fetchSession and builds eight bet and win rows, while Sweden reads
 * fetchBalances and builds loss and limit rows plus an optional exclusion row. Failed loads are
 * only logged and leave the slot as it was.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.TransactionEvent
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.ui.effects.NavEvent.UiEvent.ShowRecentTransactions
import app.ui.effects.NavEvent.RouteNavigation
import app.util.Country
import app.util.currentCountry
import app.util.mapAuthenticationChange
import com.belmenix.app.R
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.RecentTransactions
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import app.flow.ValueChange
import okhttp3.HttpUrl
import app.events.UnsupportedEventException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.logging.Logger
import app.urls.buildUrl

internal class RecentTransactionsViewModel(
    private val baseUrl: HttpUrl,
    private val languageSource: LanguageSource,
    private val repository: SessionModel,
) : ViewModel(), EventHandler {

    // Clears the popup on logout and loads the transactions after a login
    private inner class SessionCollector : FlowCollector<ValueChange<IwSession>> {

        override suspend fun emit(value: ValueChange<IwSession>) {
            when {
                // The branches are checked in order, so the second runs only while the user is
                // authenticated. It fires when previous is null or was unauthenticated, meaning a
                // login; an update that was already authenticated on both sides does nothing.
                !value.current.isAuthenticated -> uiState.update { null }
                value.previous?.isAuthenticated != true -> dispatch(TransactionEvent.LoadTransactions)
            }
        }
    }

    private suspend fun loadSwedenTransactions() {
        Logger.info("Load Sweden RecentTransactions")
        when (val result = repository.fetchBalances()) {
            is Resource.Error -> Logger.error("Couldn't load last transactions for Sweden")
            is Resource.Success -> {
                Logger.info("Sweden RecentTransactions loaded successfully")

                // A last login in year 1900 or earlier, read in UTC, is treated as a new
                // registration, so the method returns early without touching uiState.
                if (result.data.lastLoginDateTime.atZone(ZoneOffset.UTC).year <= 1900) {
                    // user is newly registered
                    Logger.info("Sweden User is newly registered - no popup")
                    return@loadSwedenTransactions
                }
                val lastTransactionsInfo = result.data

                // Each row pairs a string resource id with its value. PersistentList.add returns a
                // new list, so in the excluded case the let result is the four rows plus a fifth.
                val infoMap = persistentListOf(
                    R.string.last_transactions_casino_lottoloss_12months to lastTransactionsInfo.accumulatedLosses12Months,
                    R.string.last_transactions_deposit_limit_day to lastTransactionsInfo.dailyLimit,
                    R.string.last_transactions_deposit_limit_week to lastTransactionsInfo.weeklyLimit,
                    R.string.last_transactions_deposit_limit_month to lastTransactionsInfo.monthlyLimit
                ).let {
                    if (lastTransactionsInfo.isExcluded) {
                        // The label depends on isPermanentExclusion. The date is excludedUntil
                        // shifted to the device zone and formatted as a short localized date-time,
                        // and a null date becomes an empty string.
                        it.add(
                            (if (lastTransactionsInfo.isPermanentExclusion)
                                R.string.last_transactions_excluded_permanently
                            else
                                R.string.last_transactions_excluded_until) to (lastTransactionsInfo.excludedUntil
                                ?.atZone(ZoneId.systemDefault())
                                ?.toLocalDateTime()
                                ?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
                                ?: "")
                        )
                    } else {
                        it
                    }
                }

                uiState.update {
                    // Sweden passes true as the second argument, while the Spain path passes
                    // false.
                    ShowRecentTransactions(
                        RecentTransactions(
                            lastTransactionsInfo.lastLoginDateTime,
                            true,
                            infoMap
                        )
                    )
                }
            }
        }
    }

    private suspend fun loadSpainTransactions() {
        Logger.info("Load Spain RecentTransactions")
        when (val result = repository.fetchSession()) {
            is Resource.Error -> Logger.error("Couldn't load last transactions for Spain")
            is Resource.Success -> {
                Logger.info("Spain RecentTransactions loaded successfully")
                val data = result.data
                uiState.update {
                    ShowRecentTransactions(
                        RecentTransactions(
                            data.lastLogOnDateTime,
                            false,
                            persistentListOf(
                                R.string.recent_transactions_sports_bets to data.sumSportsDebit,
                                R.string.recent_transactions_sports_wins to data.sumSportsCredit,
                                R.string.recent_transactions_casino_bets to data.sumCasinoDebit,
                                R.string.recent_transactions_casino_wins to data.sumCasinoCredit,
                                R.string.recent_transactions_live_casino_bets to data.sumLiveCasinoDebit,
                                R.string.recent_transactions_live_casino_wins to data.sumLiveCasinoCredit,
                                R.string.recent_transactions_total_bets to data.sumDebit,
                                R.string.recent_transactions_total_wins to data.sumCredit
                            )
                        )
                    )
                }
            }
        }
    }

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            // The launch is in viewModelScope, so a pending load is cancelled when the ViewModel
            // is cleared. The country is read when the event is handled, and countries other than
            // Spain and Sweden only log.
            TransactionEvent.LoadTransactions -> viewModelScope.launch {
                when (val licence = currentCountry()) {
                    Country.SPAIN -> loadSpainTransactions()
                    Country.SWEDEN -> loadSwedenTransactions()
                    else -> Logger.info("No RecentTransactions load for partnerLicence $licence")
                }
            }

            // Resets the slot to null, the same value the collector writes on logout.
            ClearEvent -> uiState.update { null }

            is TransactionEvent.OpenResponsiveGaming -> {
                // The path uses the language code at dispatch time, so a code of "en" yields
                // /en/account/playerprotectionpage under baseUrl.
                val url = buildUrl(
                    baseUrl = baseUrl,
                    url = "/${languageSource.languageCode}/account/playerprotectionpage"
                )
                uiState.update {
                    RouteNavigation(
                        route = AppRoute.Limits,
                        param = createWebScreenParam(url,
                            screenNameSuffix = InquiryOrigin.RESPONSIVE_GAMING
                        )
                    )
                }
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * It holds one value only, so each new popup or navigation replaces whatever was still
     * pending.
     */
    val uiState = MutableStateFlow<NavEvent?>(null)

    /**
     * This block must stay below the uiState declaration, because property initializers and init
     * blocks run top to bottom and the collector writes uiState.
     */
    init {
        viewModelScope.launch {
            repository.walletsFlow
                .mapAuthenticationChange()
                .collect(SessionCollector())
        }
    }
}
