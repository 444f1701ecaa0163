/*
 * Turns the latest values of six flows into one multi-league screen state per update, and hands
 * odds-boost clicks and scroll saves back to the view model. combine waits until every flow has
 * emitted once, then runs again on any new value with an array of the latest values. The lambda
 * reads that array by index and casts each slot, so the order of the flows is fixed. A Loading
 * leagues state becomes Loading, Success becomes a list of displayable leagues, and Failure goes
 * through the view model's uiErrorMapper.
 */
package app.viewmodels

import app.adaptive.ScrollPosition
import app.events.ScreenEvent2
import app.leagues.DisplayableLeague
import app.leagues.EventItemGroup
import app.mapper.BetSectionMapper
import app.mapper.groupPreMatchTemplates
import app.oddsboost.toOddsBoostItems
import com.belmenix.app.entities.dto.FreebetDto
import kotlinx.coroutines.flow.update
import app.models.interfaces.LeaguesStateSource.LeaguesState
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.OddFormat
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Builds the multi-league screen state from six flows, whose order is fixed: leagues state, odd
 * format, bet-slip outcome ids, free bets, odds-boost row scroll positions by league, last nav event.
 */
internal class CombineFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: MultiLeagueViewModel,
) : Flow<MultiLeagueViewModel.ScreenState?> {
    /**
     * Each collector starts its own combine, so every collection subscribes to all six upstream
     * flows anew and stops them when it ends.
     */
    override suspend fun collect(collector: FlowCollector<MultiLeagueViewModel.ScreenState?>) {
        // combine hands over an array as large as flows, so each slot holds the latest value of the
        // flow at that index.
        combine(flows.asList()) { it }.collect(
            { values ->
                // Latest values of the combined flows, in the order they were passed in
                val getLeaguesState = values[0]
                // Slots 1 to 5 are cast where they are used. The OddFormat and NavEvent? casts
                // fail at once on a wrong type, while the generic Set, List and Map casts are
                // unchecked and fail only when an element is read.
                val getOddFormat = values[1]
                // The same set is passed both to the event mapping and to the odds-boost mapping
                // below.
                val getSelectedBetIds = values[2]
                val getFreebets = values[3]
                val getScrollPositionForLeagues = values[4]
                val getLastNavEvent = values[5]

                // Exactly one state is emitted per combined update, and a new value in any slot
                // rebuilds every league. In the Failure branch the safe call makes the emitted
                // state null when toUiError returns null, so collectors must accept null.
                collector.emit(
                    when (val leaguesState = getLeaguesState as LeaguesState) {
                        is LeaguesState.Loading -> MultiLeagueViewModel.ScreenState.Loading
                        is LeaguesState.Success -> MultiLeagueViewModel.ScreenState.Success(
                            leagues = leaguesState.data.leaguesWithOddsBoosts.map {
                                // The lookup gives null when no position is stored for this league
                                // id, and that null is passed on as the league's
                                // oddsBoostsScrollPosition.
                                val scrollPosition = (getScrollPositionForLeagues as Map<LeagueId, ScrollPosition>)[it.league.id]
                                // An odds boost click toggles that boost's bet; the scroll handler
                                // stores this league's odds-boost row position.
                                DisplayableLeague(
                                    id = it.league.id,
                                    name = it.league.name,
                                    sportId = it.league.sportId,
                                    eventGroups = it.league.events.groupPreMatchTemplates().map { group ->
                                        EventItemGroup(
                                            name = group.name,
                                            key = group.id,
                                            infos = group.infoText,
                                            events = with(BetSectionMapper) { group.events.toEventItems(
                                                oddFormat = getOddFormat as OddFormat,
                                                selectedIds = getSelectedBetIds as Set<Int>,
                                                freebets = getFreebets as List<FreebetDto>,
                                            ) },
                                        )
                                    }.toImmutableList(),
                                    oddsBoosts = it.oddsBoostBets.toOddsBoostItems(
                                        getOddFormat as OddFormat,
                                        getSelectedBetIds as Set<*>,
                                    ),
                                    oddsBoostsScrollPosition = scrollPosition,
                                    onOddsBoostClick = { betSelectData ->
                                        viewModel.showAddSelectionError(
                                            betSelectData,
                                        )
                                    },
                                    onPersistOddsBoostsScrollPosition = { position -> viewModel.loadingState.update { positions -> positions.put(it.league.id, position) } },
                                )
                            }.toImmutableList(),
                            isRefreshing = leaguesState.isRefreshing,
                            sideEffect = getLastNavEvent as NavEvent?,
                        )

                        is LeaguesState.Failure -> viewModel.uiErrorMapper.toUiError(
                            errorResource = leaguesState.error,
                            userRequest = ScreenEvent2.ReloadData,
                        )
                            ?.let(MultiLeagueViewModel.ScreenState::Failure)
                    },
                )
            },
        )
    }
}
