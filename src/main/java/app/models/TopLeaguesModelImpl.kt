/*
 * Fetches top-league lists through the service interactor, converting typed ids to Int for each
 * API call.
 */
package app.models

import app.models.interfaces.SportsRepository
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TopLinkId

class TopLeaguesModelImpl(
    private val repository: ServiceInteractor
) : SportsRepository {

    /**
     * A null sportId is passed through as null rather than a default value.
     */
    override suspend fun getCountryTopLeagues(topLinkId: TopLinkId, sportId: SportId?)
        = repository.apiCall(null) { mapping, lang ->
        mapping.getTopLeaguesByCountry(lang, topLinkId.toInt(), sportId?.toInt()) }

    override suspend fun getTopLeagues(topLinkId: TopLinkId)
        = repository.apiCall(null) { mapping, lang ->
        mapping.getTopLeagues(lang, topLinkId.toInt()) }
}
