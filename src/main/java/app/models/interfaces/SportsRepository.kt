package app.models.interfaces

import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TopLinkId
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.TopLeaguesDto

interface SportsRepository {

    /**
     * The top leagues of a country, for one sport or (with null) the server's choice.
     */
    suspend fun getCountryTopLeagues(topLinkId: TopLinkId, sportId: SportId?): Resource<TopLeaguesDto>

    suspend fun getTopLeagues(topLinkId: TopLinkId): Resource<TopLeaguesDto>
}
