/*
 * Renders one row of a search results list by looking up the SearchResult at the given index,
 * drawing it with SearchResultItem and a divider below. A click first dismisses the soft keyboard
 * through the activity's InputMethodManager, then passes SearchEvent.OnSearchResultClicked with
 * that result to the handler given at construction.
 */
package app.ui.search

import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.events.ScreenEvent
import app.events.SearchEvent
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.ui.search.SearchResultItem
import com.belmenix.app.entities.domain.SearchResult

/**
 * One row of the search results list: the result item followed by a divider.
 */
internal class SearchResultListItem(
    private val results: List<SearchResult>,
    private val onItemEvent: (ScreenEvent) -> Unit
) {

    /**
     * Called once per lazy list index; the index must lie within results, or the lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val result = results[index]

        val activity = LocalActivity.current
        val context = LocalSoftwareKeyboardController.current

        SearchResultItem(
            result = result,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                // Hide the soft keyboard before the click is handled
                val view = activity?.currentFocus
                if (activity != null) {
                    // The keyboard is hidden only when there is both an activity and a focused
                    // view, since the focused view supplies the window token. If either is missing
                    // the keyboard is left as is, but the click event is still forwarded.
                    if (view != null) {
                        val imm = activity.getSystemService(InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                onItemEvent(SearchEvent.OnSearchResultClicked(result))
            }
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.compactContentPadding),
            thickness = 1.dp,
            color = AppColors.divider)
    }
}
