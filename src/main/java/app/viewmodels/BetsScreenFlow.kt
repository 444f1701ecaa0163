/*
 * Merges the bets screen's source flows into one ScreenState. An upstream error wins first, then
 * an empty league list becomes an error built by the view model. Otherwise, leagues that have
 * events are mapped to event items keyed by league id, and an error is returned when none remain.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.League
import com.belmenix.app.entities.domain.LeagueEvents
import com.belmenix.app.entities.domain.LeagueMeta
import com.belmenix.app.entities.domain.SportId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.ui.error.UiError
import app.mapper.BetSectionMapper

/**
 * Values are cast by position, so callers must pass the flows in this order: session, sport
 * counts, selected sport, leagues, isTop set, error, top odds. Fewer than seven flows fail with an
 * index error, and a wrong type in a position fails its cast.
 */
@Suppress("UNCHECKED_CAST")
fun combineBetsFlows(
    betsViewModel: BetsViewModel,
    vararg flows: Flow<Any?>
): Flow<BetsViewModel.ScreenState> =
    combine(*flows) { values ->
        val session = values[0] as IwSession
        val availableSports = values[1] as Map<SportId, Int>
        val selectedSportId = values[2] as SportId
        val leagues = values[3] as List<League>
        val isTop = values[4] as Set<Any>
        val error = values[5] as UiError?
        val top = values[6] as List<BetOddsResponse>
        when {
            error != null -> BetsViewModel.ScreenState.Error(
                uiError = error
            )

            leagues.isEmpty() -> BetsViewModel.ScreenState.Error(
                uiError = betsViewModel.createUiError()
            )

            else -> {
                // indexInApi is counted after the filter, so it is the position among leagues that
                // have events. For [A without events, B, C], B gets 0 and C gets 1. A repeated
                // league id keeps the later entry.
                val leagueMap =
                    leagues.asSequence()
                        .filter { league -> league.events.isNotEmpty() }
                        .mapIndexed { indexInApi, league ->
                            league.id to
                                    LeagueEvents(
                                        meta = LeagueMeta(
                                            id = league.id,
                                            name = league.name,
                                            indexInApi = indexInApi
                                        ),
                                        events = BetSectionMapper.toEventItems(
                                            events = league.events,
                                            format = session.oddFormat,
                                            isTop = isTop,
                                            top = top
                                        )
                                    )
                        }.toMap()
                // Empty when every league had no events.
                if (leagueMap.isNotEmpty())
                    BetsViewModel.ScreenState.Data(
                        availableSports = availableSports,
                        selectedSportId = selectedSportId,
                        leagues = leagueMap
                    )
                else
                    BetsViewModel.ScreenState.Error(uiError = betsViewModel.createUiError())
            }
        }
    }
