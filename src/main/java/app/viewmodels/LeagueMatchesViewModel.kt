package app.viewmodels

import app.cache.BalanceCache
import app.alleto.JalveDorManager
import app.mapper.toLeagueWithoutEvents
import app.mapper.toOddsBoostBets
import app.mapper.toPreMatches
import app.mapper.toSport
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.EventsByLeague
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.map
import com.belmenix.app.entities.dto.EventsByLeagueDto
import kotlinx.collections.immutable.persistentListOf

/**
 * Shows the pre-match events of a single league.
 */
class LeagueMatchesViewModel(
    val leagueId: LeagueId,
    sessionModel: SessionModel,
    jalveDor: JalveDorManager,
    balanceCache: BalanceCache,
    service: ServiceInteractor,
    stringProvider: StringProvider,
    uiErrorMapper: UiErrorMapper
) : PreMatchesBaseViewModel(sessionModel, jalveDor, balanceCache, service, stringProvider, uiErrorMapper, "") {

    /**
     * Loads the events of the league and reports the header, the events or the error to [callback].
     */
    override suspend fun loadPreMatches(
        serviceInteractor: ServiceInteractor,
        callback: PreMatchesBaseViewModel.PreMatchesCallback
    ) {
        // The lambda gets a language code and requests the league's events by the numeric league
        // id.
        val serviceResource = serviceInteractor.apiCall(null) { api, language ->
            api.getEventsByLeague(language, leagueId.toInt())
        }

        // A response without sport or league becomes an error
        val eventsByLeagueResource = serviceResource.map { dto -> checkNotNull(dto.toEventsByLeague()) }

        // Only the sport and league are required here; the header and the event list are both sent
        // from the same successful result.
        when (eventsByLeagueResource) {
            is Resource.Error -> callback.onError(eventsByLeagueResource)
            is Resource.Success -> {
                val eventsByLeague = eventsByLeagueResource.data

                // The header joins both names with a dash, e.g. "Football - Premier League".
                callback.onHeaderChanged("${eventsByLeague.sport.name} - ${eventsByLeague.league.name}")
                // Events and odds-boost bets may be empty but are never null here.
                callback.onPreMatchesLoaded(eventsByLeague.events, eventsByLeague.oddsBoostBet)
            }
        }
    }
}

/**
 * Returns null when the sport or the league is missing; missing event lists become empty.
 */
private fun EventsByLeagueDto.toEventsByLeague(): EventsByLeague? {
    // A missing sport returns null before the league is mapped.
    val sport = sport?.toSport() ?: return null
    val league = league?.toLeagueWithoutEvents() ?: return null
    // Missing events or odds-boost bets fall back to empty persistent lists instead of failing the
    // whole response.
    val events = events?.toPreMatches() ?: persistentListOf()
    val oddsBoostBets = oddsBoostBets?.toOddsBoostBets() ?: persistentListOf()
    return EventsByLeague(sport, league, events, oddsBoostBets)
}
