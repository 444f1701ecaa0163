/*
 * Serves as a one-argument callback whose fields change meaning by kind. Kind 0 hands a NavEvent
 * to the SideEffectHandlerImpl stored in results, paired with the LeagueListViewModel stored in
 * onItemSelected. Any other kind adds one lazy list item per search result and uses onItemSelected
 * as the event callback.
 */
package app.main.nav

import com.belmenix.app.entities.domain.SearchResult
import app.ui.effects.NavEvent
import androidx.compose.foundation.lazy.LazyListScope
import app.events.ScreenEvent
import app.ui.search.SearchResultListItem
import searchresults.SearchResultKey
import app.viewmodels.LeagueListViewModel
import viewmodels.SearchScreenModel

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
                (results as SideEffectHandlerImpl).handleCommand(command, viewModel)
            }
            else -> {
                val lazyListScope = p1 as LazyListScope
                val searchResults: List<SearchResult> = (results as SearchScreenModel.SearchScreenState).searchResults
                val size = searchResults.size
                val itemKey: (Int) -> Any? = { index -> SearchResultKey.INSTANCE(searchResults[index]) }
                val itemContent = SearchResultListItem(searchResults, onItemSelected as (ScreenEvent) -> Unit)
                // An empty result list adds no items; the per-result lambda is passed in the
                // content type position, with no key.
                lazyListScope.items(size, null, itemKey) { index -> itemContent(this, index) }
            }
        }
    }
}
