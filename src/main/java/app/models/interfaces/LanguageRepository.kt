package app.models.interfaces

import com.belmenix.app.entities.domain.SearchResult
import com.belmenix.app.entities.domain.base.Resource

interface LanguageRepository {
    /**
     * The search results for this text, in the server's order.
     */
    suspend fun load(languageCode: String): Resource<List<SearchResult>>
}
