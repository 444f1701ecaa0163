/*
 * Builds a TopLeagueScreenState from the latest values of the combined flows. Each league's event
 * groups become EventItemGroups whose events are formatted with the session's odds format, the
 * comparators and the sports categories.
 */
package app.viewmodels

import app.leagues.EventItemGroup
import app.ui.effects.NavEvent
import app.ui.error.UiError
import com.belmenix.app.entities.domain.EventGroup
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.League
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * leagueName is read from the receiving view model rather than from values.
 */
internal suspend fun TopLeaguesViewModel.combineTopLeagues(
    collector: FlowCollector<TopLeaguesViewModel.TopLeagueScreenState>,
    values: Array<Any?>,
) {
    // values is positional and must keep this order, indices 0 to 6, matching the flows being
    // combined. A wrong type at any index throws ClassCastException; only the error and the nav
    // event may be null.
    val loading = values[0] as Boolean
    val iwSession = values[1] as IwSession
    val eventComparators = values[2] as Set<EventComparator>
    val fullGroups = values[3] as List<Pair<League, List<EventGroup>>>
    val sportsCategories = values[4] as List<SportsCategory>
    val errorState = values[5] as UiError?
    val navEvent = values[6] as NavEvent?
    collector.emit(
        TopLeaguesViewModel.TopLeagueScreenState(
            leagueName,
            loading,
            fullGroups.map { (league, groups) ->
                TopLeaguesViewModel.TopLeague(
                    id = league.id,
                    sportId = league.sportId,
                    name = league.name,
                    groupItems = groups.map { group ->
                        EventItemGroup(
                            name = group.name,
                            id = group.id,
                            infoText = group.infoText,
                            events = group.events.toEventItems(
                                odds = iwSession.oddFormat,
                                eventComparators,
                                sportsCategories,
                            )
                        )
                    }
                )
            }.toImmutableList(),
            errorState,
            navEvent
        )
    )
}
