/*
 * Holds what the league list renders for one league: its event groups and odds boosts, the last
 * saved scroll position of the boosts list, and callbacks for saving that position and for boost
 * clicks.
 */
package app.leagues

import app.adaptive.ScrollPosition
import app.models.OddsBoost
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList

public data class DisplayableLeague(
    val id: LeagueId,
    val name: String,
    val sportId: SportId,
    val eventGroups: ImmutableList<EventItemGroup>,
    val oddsBoosts: ImmutableList<OddsBoost>,
    val oddsBoostsScrollPosition: ScrollPosition?,
    val onPersistOddsBoostsScrollPosition: (ScrollPosition) -> Unit,
    val onOddsBoostClick: (BetSelectData) -> Unit)
