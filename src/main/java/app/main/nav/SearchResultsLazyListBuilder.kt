package app.main.nav

import com.belmenix.app.entities.domain.SearchResult
import app.ui.effects.NavEvent
import app.ui.search.SearchResultItem
import searchresults.SearchResultKey
import app.viewmodels.LeagueListViewModel
import viewmodels.SearchScreenModel

/**
 * The roles of the fields depend on kind. For kind 0, results is the command handler and
 * onItemSelected the LeagueListViewModel. For any other kind they are the search state and the
 * item callback.
 */
class SearchResultsLazyListBuilder(
    @JvmField val kind: Int,
    @JvmField val results: Any?,
    @JvmField val onItemSelected: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val command = p1 as NavEvent
                val viewModel = onItemSelected as LeagueListViewModel
                (results as SideEffectHandlerImpl).handle(command, viewModel)
            }
            else -> {
                val lazyListScope = p1 as C.F_2
                val searchResults: List<SearchResult> = (results as SearchScreenModel.SearchScreenState).searchResults
                // One lazy item is added per search result; an empty list adds none.
                val size = searchResults.size
                val itemKey = M.z0_2(1, SearchResultKey.INSTANCE, searchResults)
                val itemContent = SearchResultItem(searchResults, onItemSelected as (SearchResult) -> Unit)
                lazyListScope.c(size, null, itemKey, b0.a_2(true, -632812321, itemContent))
            }
        }
    }
}
