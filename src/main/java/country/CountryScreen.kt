package country

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import colors.SecondaryBackground
import components.BaseScreen
import app.ui.effects.NavEvent
import effects.bindNavigation
import app.events.ui.ShowConfiguration
import eventlist.eventItemsWithDefaults
import app.events.ScreenEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.ui.sports.LeagueHeader
import leagues.LeagueHeaderStyle
import sports.SportSelector
import compose.LocalAppDimens
import app.viewmodels.CountryViewModel.CountryScreenState

/**
 * Country screen: a title, an optional sport filter and the country's leagues, each with a sticky
 * header followed by its events.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountryScreen(
    state: CountryScreenState,
    modifier: Modifier,
    onSelect: (ScreenEvent) -> Unit,
    onCommand: (NavEvent) -> Unit,
) {
    // Back is sent to onSelect as ToPicker.
    bindNavigation(onBack = { onSelect(ToPicker) })

    // Keyed on the side effect, so this reruns only when that value changes; an equal effect
    // arriving again is not forwarded twice.
    LaunchedEffect(state.sideEffect) { CountryScreenEffect(state, onCommand) }

    // Retry sends SubmitCountry again.
    BaseScreen(
        loading = state.isLoading,
        error = state.uiError,
        modifier = modifier,
        onRetry = { onSelect(SubmitCountry) },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // This scope belongs to the composition, so a pending scroll is cancelled when the
            // screen leaves.
            val scope = rememberCoroutineScope()
            val listState = rememberLazyListState()
            Text(
                text = state.title,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = LocalAppDimens.current.verticalPadding,
                ),
            )
            val filter = state.filterBySport
            // The selector appears only when the state carries a sport filter, and it is disabled
            // while loading.
            if (filter != null) {
                SportSelector(
                    sports = filter.sports.toImmutableList(),
                    selectedSportId = filter.selectedSportId,
                    onSelect = {
                        onSelect(onScrollLeagueAnchor(it))
                        // A new sport filter starts the list from the top again.
                        scope.launch { CountryLoadEffect(listState) }
                    },
                    enabled = !state.isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SecondaryBackground)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(bottom = LocalAppDimens.current.horizontalPadding),
                )
            }
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // A null league list leaves the list empty. Header keys are league ids, which must
                // be unique within the list.
                state.countryLeagues?.forEach { furniture ->
                    stickyHeader(key = furniture.id) {
                        LeagueHeader(
                            title = furniture.name,
                            modifier = Modifier.fillMaxWidth(),
                            sportId = furniture.sportId,
                            style = LeagueHeaderStyle.PROMINENT,
                        )
                    }
                    // Each league's events follow its header, so the header stays pinned while
                    // they scroll.
                    eventItemsWithDefaults(
                        Modifier.fillMaxWidth(),
                        furniture.events,
                        onSelect,
                        false,
                        {},
                        ShowConfiguration(8, false),
                    )
                }
            }
        }
    }
}
