/*
 * Returns a copy of a league section state in which every entry with the given league id gets the
 * given highlighted flag. All other entries keep their values.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.LeagueId

/**
 * Sets the highlighted flag of the league with [leagueId] in every group that contains it.
 */
class LeagueEventHighlighter(val leagueId: LeagueId, val highlighted: Boolean) : (Any) -> Any {
    override fun invoke(leagueSectionState: Any): Any {
        leagueSectionState as BetsViewModel.LeagueSections.LeagueSectionState
        // Groups without the league are returned as the same object, so only groups that hold it
        // are copied.
        val updatedGroups = leagueSectionState.groups.map { group ->
            if (group.leagues.any { it.leagueId == leagueId }) {
                group.copy(
                    leagues = group.leagues.map { leagueEntry ->
                        if (leagueEntry.leagueId == leagueId) leagueEntry.copy(highlighted = highlighted)
                        else leagueEntry
                    }
                )
            } else group
        }

        return leagueSectionState.copy(groups = updatedGroups)
    }
}
