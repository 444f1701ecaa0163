/*
 * Turns one array of latest values, read by fixed position, into a BetsViewState and emits it to
 * the collector. The array order is a contract: positions 0 to 7 must hold, in turn, the login
 * flag, the enabled-sports map, menu visibility, the active sport, summary data, the global error,
 * scroll state and the side effect. A value of the wrong type, or null at a non-nullable position,
 * makes its cast throw.
 */
package app.viewmodels

import app.footer.GreeceFooter
import app.util.Country
import app.ui.error.UiError
import app.util.currentCountry
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId
import app.ui.effects.NavEvent
import com.belmenix.app.viewmodels.BetsViewModel.BetsViewState
import com.belmenix.app.viewmodels.BetsViewModel.ScreenData
import com.belmenix.app.viewmodels.BetsViewModel.ScrollState
import kotlinx.coroutines.flow.FlowCollector

private class BetsViewStateCombiner(private val viewModel: BetsViewModel) {
    suspend fun FlowCollector<BetsViewState>.collect(values: Array<Any?>) {
        val isLoggedIn = values[0] as Boolean
        val menuEnabledSports = values[1] as Map<SportId, SportDetailsWithLeagueEvents>
        val isMenuVisible = values[2] as Boolean
        val activeSportId = values[3] as SportId
        val summaryData = values[4] as ScreenData?
        val globalError = values[5] as UiError?
        val scrollState = values[6] as ScrollState
        val sideEffect = values[7] as NavEvent?

        val safeSummaryData = if (menuEnabledSports.isEmpty()) null else summaryData
        val safeScreenData = safeSummaryData ?: ScreenData.Empty

        // The footer exists only for Greece; in every other country the state carries null.
        val footer = if (currentCountry() == Country.GREECE) GreeceFooter(0) else null

        val viewState = BetsViewState(
                isLoggedIn = isLoggedIn,
                menuEnabledSports = menuEnabledSports,
                isMenuVisible = isMenuVisible,
                activeSportId = activeSportId,
                screenData = safeScreenData,
                globalError = globalError,
                footer = footer,
                scrollState = scrollState,
                sideEffect = sideEffect
        )

        emit(viewState)
    }
}
