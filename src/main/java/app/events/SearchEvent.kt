/*
 * Search screen events carrying a query or clicked result. LoadSearchResults and
 * OnSearchResultClicked can only be constructed from within this module.
 */
package app.events

import com.belmenix.app.entities.domain.SearchResult

sealed class SearchEvent : ScreenEvent() {
    data class OnSearchQueryChanged(
        val searchQuery: String
    ) : SearchEvent()

    data class LoadSearchResults internal constructor(
        val searchQuery: String
    ) : SearchEvent()

    data class OnSearchResultClicked internal constructor(
        val searchResult: SearchResult
    ) : SearchEvent()
}
