package app.main.nav

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.SearchEvent
import app.viewmodels.SearchViewModel
import com.belmenix.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The toolbar's full search field on the Search route: shows and edits the query of the
 * [SearchViewModel] of that route's back stack [entry], the one whose results the search screen
 * shows.
 */
@Composable
internal fun ToolbarSearchField(entry: NavBackStackEntry, modifier: Modifier) {
    val viewModel: SearchViewModel = koinViewModel(
        viewModelStoreOwner = entry,
        parameters = { parametersOf(SearchViewModel.SearchQueryHolder()) },
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    TextField(
        value = state.searchQuery,
        onValueChange = { viewModel.dispatch(SearchEvent.OnSearchQueryChanged(it)) },
        modifier = modifier,
        placeholder = { Text(stringResource(R.string.search)) },
        singleLine = true,
    )
}
