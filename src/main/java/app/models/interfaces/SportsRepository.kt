package app.models.interfaces

import com.belmenix.app.entities.domain.SportId

interface SportsRepository {

    /**
     * The caller supplies the league limit along with the sport to fetch.
     */
    suspend fun fetchSportEvents(maxLeaguesPerSport: Int, sport: SportId)

    suspend fun fetchLeague(leagueId: Int)
}
