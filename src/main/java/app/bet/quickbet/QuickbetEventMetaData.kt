/*
 * Groups the sport, the league and the live flag of the event that a quickbet targets.
 */
package app.bet.quickbet

import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId

data class QuickbetEventMetaData(
    val sportId: SportId,
    val leagueId: LeagueId,
    val isLive: Boolean
)
