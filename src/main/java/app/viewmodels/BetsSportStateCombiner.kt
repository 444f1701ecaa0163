/*
 * Turns one array of combined flow values into a single LeagueSectionState emission for the bets
 * sport tab. Each slot of the array is cast by position to a session, pre-match, event, live, tab,
 * favourite, error, layout or expand value. A present error wins first, and an empty group list
 * gives an Error state. Otherwise each league's pre-match and live items are rebuilt from the maps
 * for that league, and the result is emitted as Loaded.
 */
package app.viewmodels

import app.live.toLiveEventItems
import app.mappers.toEventItems
import app.ui.error.UiError
import app.viewmodels.BetsViewModel.LeagueExpandStates
import app.viewmodels.BetsViewModel.LeagueSectionState
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.PreMatch
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class BetsSportStateCombiner(val vm: BetsViewModel) {

    /**
     * The values array must arrive in the same order as the flows combined by combineSportState,
     * because each slot is cast by its index and a mismatch throws ClassCastException.
     */
    suspend operator fun invoke(collector: FlowCollector<LeagueSectionState>, values: Array<out Any?>) = with(values) {

        val session = get(0) as IwSession
        val preMatches = get(1) as Map<EventId, PreMatch>
        val eventsByTour = get(2) as Map<LeagueId, List<EventId>>
        val liveEvents = get(3) as Map<LeagueId, List<LiveDetails>>
        val tabState = get(4) as LeagueSectionState.Loaded
        val favouriteIds = get(5) as Set<EventId>
        val error = get(6) as UiError?
        val layout = get(7) as List<EventsLayout>
        val expandStates = get(8) as LeagueExpandStates

        collector.emit(
            when {
                // A pending error is emitted even when groups are loaded.
                error != null -> LeagueSectionState.Error(error)
                tabState.groups.isEmpty() -> LeagueSectionState.Error(vm.createUiError())
                else -> {
                    val result = tabState.groups.mapNotNull { group ->
                        group.leagues
                            .map { league ->
                                val eventList = eventsByTour[league.leagueId]

                                // A league missing from eventsByTour gets an empty list, and event
                                // ids with no entry in preMatches are skipped, so a league can end
                                // up with no pre-matches.
                                val mappedPreMatches = eventList
                                    ?.mapNotNull { eventId ->
                                        preMatches[eventId]
                                    }
                                    ?: emptyList()

                                val updatedPreMatches = mappedPreMatches.toEventItems(
                                    session.oddFormat,
                                    favouriteIds,
                                    layout
                                )

                                val updatedLiveEvents = liveEvents[league.leagueId]
                                    ?.toLiveEventItems(session, favouriteIds)
                                    ?: emptyList<Nothing>().toImmutableList()

                                // Every rebuilt league is collapsed here, while the user's expand
                                // choices travel separately in expandStates.
                                league.copy(
                                    expanded = false,
                                    preMatches = updatedPreMatches,
                                    liveEvents = updatedLiveEvents
                                )
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.let { group.copy(leagues = it) }
                    }

                    // A group is dropped only when its own league list was empty, because mapping
                    // never removes leagues, so this error covers groups that all had no leagues.
                    if (result.isNotEmpty()) {
                        LeagueSectionState.Loaded(tabState.layout, result, expandStates)
                    } else {
                        LeagueSectionState.Error(vm.createUiError())
                    }
               }
            }
        )
    }
}
