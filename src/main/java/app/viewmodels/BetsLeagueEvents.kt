package app.viewmodels

import app.logging.Logger
import app.mapper.BetSectionMapper
import app.mapper.toPreMatches
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.base.Resource

/**
 * The events of one league of the Bets tab, as rows in [oddFormat] with the outcomes in [betIds]
 * marked. A failed request is logged and gives no events.
 */
internal suspend fun ServiceInteractor.getLeagueEvents(
    leagueId: LeagueId,
    oddFormat: OddFormat,
    betIds: Set<Int>,
): List<EventItemData> =
    when (val result = apiCall(null) { api, culture -> api.getEventsByLeague(culture, leagueId.toInt()) }) {
        is Resource.Success -> with(BetSectionMapper) {
            result.data.events?.toPreMatches().orEmpty().toEventItems(oddFormat, betIds, emptyList())
        }
        is Resource.Error -> {
            Logger.error(result.cause, "Error when loading Events for League $leagueId, ${result.errorMessage}")
            emptyList()
        }
    }
