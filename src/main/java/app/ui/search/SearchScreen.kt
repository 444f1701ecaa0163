/*
 * Builds the search screen from a SearchScreenState. SearchScreen hands any navigation side effect
 * to onEffect and wraps the results content in ErrorButton together with the state's uiError.
 * SearchResultsContent places a lazy list of result rows in a Box. When that list is empty, it
 * centers a title and message over it, chosen from the loading flag and the query length. User
 * events from the rows leave through onViewEvent.
 */
package app.ui.search

import app.ui.effects.NavEvent
import app.events.ScreenEvent
import app.adaptive.ErrorButton
import compose.LocalAppDimens
import app.viewmodels.SearchViewModel
import com.belmenix.app.R
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable

@Composable
fun SearchResultsContent(
    modifier: Modifier,
    state: SearchViewModel.SearchScreenState,
    onViewEvent: (ScreenEvent) -> Unit
) {
    Box(modifier = modifier) {
        // The list is composed even when it is empty, so the empty-state Column below is stacked
        // on top of it in the same Box.
        LazyColumn(
            content = {
                val itemContent = SearchResultListItem(state.searchResults, onViewEvent)
                items(state.searchResults.size) { index -> itemContent(this, index) }
            },
            modifier = Modifier.fillMaxWidth()
        )
        if (state.searchResults.isEmpty()) {
            val titleText: String
            val messageText: String
            if (!state.isLoading) {
                val query = state.searchQuery
                // Queries shorter than three characters count as not yet searched. For example,
                // "ab" shows the empty_search_result prompt, while "abc" with no results shows the
                // no_search_result texts.
                if (query.isNullOrEmpty() || query.length < 3) {
                    titleText = stringResource(R.string.empty_search_result_title)
                    messageText = stringResource(R.string.empty_search_result_message)
                } else {
                    titleText = stringResource(R.string.no_search_result_title)
                    messageText = stringResource(R.string.no_search_result_message)
                }
            } else {
                // While loading, both texts are blank, so the centered column shows nothing
                // instead of reporting that there are no results.
                titleText = ""
                messageText = ""
            }
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(LocalAppDimens.current.compactContentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = titleText, style = MaterialTheme.typography.titleLarge)
                Spacer(modifier = Modifier
                    .height(LocalAppDimens.current.compactTextSpacing))
                Text(
                    text = messageText,
                    style = MaterialTheme.typography.bodyLarge,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun SearchScreen(
    state: SearchViewModel.SearchScreenState,
    modifier: Modifier = Modifier,
    onViewEvent: (ScreenEvent) -> Unit,
    onEffect: (NavEvent) -> Unit
) {
    // The effect restarts only when sideEffect changes to a different value. A null value is
    // skipped, and an equal value emitted again does not call onEffect a second time.
    LaunchedEffect(state.sideEffect) {
        (state.sideEffect)?.let(onEffect::invoke)
    }
    ErrorButton(
        onErrorButtonClick = onViewEvent,
        modifier = modifier,
        uiError = state.uiError) {
        SearchResultsContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onViewEvent = onViewEvent
        )
    }
}
