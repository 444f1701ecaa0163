/*
 * Runs a remote search for a term and maps each raw result to a SearchResult variant chosen by its
 * numeric resultType. The sport id is parsed for every result. The id field is read as a league id
 * or an event id depending on the type. Unknown types still keep sport and name.
 */
package app.models

import app.mapper.EventIdMapper
import app.models.interfaces.LanguageRepository
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SearchResult
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.map

class SearchModelImpl(private val api: ServiceInteractor) : LanguageRepository {

    override suspend fun load(term: String): Resource<List<SearchResult>> {
        return api.apiCall(null) { remote, culture ->
            remote.search(culture, term)
        }.map { modelDto ->
            modelDto.results.map {
                val sportId = SportId.ofInt(it.sportId)
                // Example: resultType 1 builds League with LeagueId.ofInt(id), and 2 builds Match
                // with the id passed through EventIdMapper.validateEventId. Any other value, such
                // as 5, falls to Unknown and drops the id.
                when (it.resultType) {
                    // Sport results ignore the id field entirely.
                    0 -> SearchResult.Sport(
                        sportId = sportId,
                        name = it.name
                    )
                    1 -> SearchResult.League(
                        leagueId = LeagueId.ofInt(it.id),
                        sportId = sportId,
                        name = it.name
                    )
                    // Only matches carry the isLiveBet flag.
                    2 -> SearchResult.Match(
                        matchId = EventIdMapper.validateEventId(it.id),
                        isLiveBet = it.isLiveBet,
                        sportId = sportId,
                        name = it.name
                    )
                    else -> SearchResult.Unknown(
                        sportId = sportId,
                        name = it.name
                    )
                }
            }
        }
    }

}
