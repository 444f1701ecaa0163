/*
 * Fills a HeaderScope with one primary group per league, keyed by league id and headed by
 * LeagueHeader. Inside each group the sections go in a fixed order: the first event group, then
 * the odds boosts row if there are any boosts, then the remaining event groups.
 */
package app.leagues

import app.events.ScreenEvent
import app.galrorix.HeaderScope
import kotlinx.collections.immutable.ImmutableList

internal class GalroRixLeagueContent(
    val leagues: ImmutableList<DisplayableLeague>,
    val onScrollPositionChange: (ScreenEvent) -> Unit
) : (HeaderScope) -> Unit {
    override fun invoke(p1: HeaderScope) {
        for (league in leagues) {
            p1.primaryGroup({ LeagueHeader(league) }, "League(${league.id.toString()})",
                {
                    val leagueScope = this
                    val eventGroups = league.eventGroups
                    val firstGroup = eventGroups.firstOrNull()
                    // An empty eventGroups list skips this step and the loop below, so the group
                    // holds only the boosts row, if there is one.
                    if (firstGroup != null) leagueScope.addLeagueSection(onScrollPositionChange, league, firstGroup)
                    val leagueOddsBoosts = league.oddsBoosts
                    if (!leagueOddsBoosts.isEmpty()) {
                        // The boosts section's key is built from the league id, so each league's
                        // boosts row gets its own key.
                        leagueScope.secondaryGroup(
                            LeagueGroupDefaults.defaultGroupStyle,
                            "League(${league.id.toString()}) >> OddsBoosts",
                            OddsBoostsGroupContent(leagueOddsBoosts, league.oddsBoostsScrollPosition,
                                league.onPersistOddsBoostsScrollPosition, league.onOddsBoostClick)
                        )
                    }
                    for (eventGroup in eventGroups.drop(1)) {
                        leagueScope.addLeagueSection(onScrollPositionChange, league, eventGroup)
                    }
                })
        }
    }
}
