/*
 * Converts league and league-category DTOs into immutable domain lists, skipping records that lack
 * an id, sport id or name. The list mappers run the single-item mappers over each element, then
 * keep only the first item for each id.
 */
package app.mapper

import com.belmenix.app.entities.domain.League
import com.belmenix.app.entities.domain.LeagueCategory
import com.belmenix.app.entities.domain.LeagueCategoryId
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.LeagueWithoutEvents
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.dto.LeagueCategoryDto
import com.belmenix.app.entities.dto.LeagueDto
import com.belmenix.app.entities.dto.LeagueWithoutEventsDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal fun LeagueDto.toLeague(): League? {
    // Each `?: return null` leaves the whole function, so one missing required field drops the
    // league instead of building a partial one.
    val leagueId = LeagueId.ofInt(this.id ?: return null)
    val sportId = SportId.ofInt(this.sportId ?: return null)
    val leagueName = this.name ?: return null
    // A null events list becomes an empty list, so a league without events still maps.
    val events = this.events?.toPreMatches() ?: persistentListOf()
    return League(leagueId, sportId, leagueName, events)
}

internal fun LeagueWithoutEventsDto.toLeagueWithoutEvents(): LeagueWithoutEvents? {
    return LeagueWithoutEvents(id = LeagueId.ofInt(this.id ?: return null), sportId = SportId.ofInt(this.sportId ?: return null), name = this.name ?: return null)
}

internal fun List<LeagueDto>.toLeagues() =
    this.mapNotNull { it.toLeague() }.distinctBy(League::id).toImmutableList()

internal fun List<LeagueCategoryDto>.toLeagueCategories(): ImmutableList<LeagueCategory> =
    this.distinctBy(LeagueCategoryDto::id).map {
        LeagueCategory(
            id = LeagueCategoryId.ofInt(it.id),
            name = it.name,
            icon = it.icon,
            country = it.country,
            leagues = it.leagues?.mapNotNull(LeagueWithoutEventsDto::toLeagueWithoutEvents)?.distinctBy(LeagueWithoutEvents::id)?.toImmutableList() ?: persistentListOf()
        )
    }.toImmutableList()
