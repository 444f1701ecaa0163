/*
 * Merges nine source flows, given in a fixed order, into one stream of PreMatchesScreenState.
 * Whenever any source emits, combine rebuilds the whole state from each flow's latest value,
 * applying the session's odd format, the bet ids and the list at index 5 to pre-matches and
 * odds-boost bets. The sources are only collected once a collector subscribes.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.IwSession
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.oddsboost.toOddsBoostItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flows are read by position. Index 0 must be Boolean, 1 IwSession, 2 Set, 3 String?, 4
 * List<PreMatch>, 5 List, 6 OddsBoostsData? and 7 UiError?, with the last index holding a
 * NavEvent?. A mismatch fails with ClassCastException when collected.
 */
internal class PreMatchesStateFlow(
    private vararg val flows: Flow<Any?>
): Flow<PreMatchesBaseViewModel.PreMatchesScreenState> {
    override suspend fun collect(collector: FlowCollector<PreMatchesBaseViewModel.PreMatchesScreenState>) {
        // combine emits nothing until every flow has emitted once, so the view model's stateIn
        // initial value stands until then.
        combine(*flows) {
            val isLoading = it[0] as Boolean
            val session = it[1] as IwSession
            // Element types are erased at runtime, so this cast checks only that the value is a
            // Set.
            val betIds = it[2] as Set<*>
            val header = it[3] as String?
            val preMatches = it[4] as List<PreMatch>
            val wallets = it[5] as List<*>
            // Null until the first successful load, which gives an empty odds-boost list and a
            // null scroll state below.
            val oddsBoosts = it[6] as PreMatchesBaseViewModel.OddsBoostsData?
            val uiError = it[7] as UiError?
            val sideEffect = it[8] as NavEvent?

            PreMatchesBaseViewModel.PreMatchesScreenState(
                isLoading = isLoading,
                header = header,
                preMatches = preMatches.applyBetStates(
                    wallets = wallets,
                    oddFormat = session.oddFormat,
                    betIds = betIds
                ),
                oddsBoosts = oddsBoosts?.bets.orEmpty().toOddsBoostItems(session, betIds),
                oddsBoostsScrollState = oddsBoosts?.scrollPosition,
                uiError = uiError,
                sideEffect = sideEffect
            )
        }.collect(collector)
    }
}
