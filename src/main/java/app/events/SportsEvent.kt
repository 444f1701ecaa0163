/*
 * Screen events for a sports listing: loading today's or one sport's data, selecting sports and
 * leagues, toggling the sports row, and saving a row's scroll position.
 */
package app.events

import app.adaptive.ScrollPosition
import com.belmenix.app.entities.domain.LeagueCategoryId
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId

sealed class SportsEvent : ScreenEvent() {
    data object LoadToday : SportsEvent()
    data class LoadSport(val sportId: SportId) : SportsEvent()
    /**
     * Pause and resume are internal, so only this module can create them.
     */
    internal data object OnScreenPause : SportsEvent()
    internal data object OnScreenResume : SportsEvent()
    data class SelectTodaySport(val sportId: SportId) : SportsEvent()
    /**
     * Nested sealed class lets a handler match either selection kind in one branch.
     */
    sealed class LeagueSelection : SportsEvent() {
        data class League(val leagueId: LeagueId) : LeagueSelection()
        data class LeagueCategory(val leagueCategoryId: LeagueCategoryId) : LeagueSelection()
    }

    data class UpdateSportsRowVisibility(val visible: Boolean) : SportsEvent()
    data class PersistOddsBoostRowScrollPosition(
        val leagueCategoryId: LeagueCategoryId,
        val leagueId: LeagueId,
        val position: ScrollPosition,
    ) : SportsEvent()
}
