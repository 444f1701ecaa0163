/*
 * Draws a country's leagues from CountryScreenState, sends user actions as ScreenEvents through
 * onSelect, and passes navigation to onCommand whenever state.sideEffect changes. The title, the
 * optional sport selector and the league list are all built inside ErrorButton's content lambda.
 * The selector and the list share one LazyListState, so picking a sport can reset the list's
 * scroll.
 */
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
import app.lifecycle.AppColors
import app.adaptive.ErrorButton
import app.ui.effects.NavEvent
import app.ui.effects.LifecycleEffect
import app.events.ui.ShowConfiguration
import app.events.ui.eventItems
import app.events.ScreenEvent
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import app.ui.sports.LeagueHeader
import app.ui.sports.SportsHeaderStyle
import app.sport.ui.SportSelector
import app.events.RefreshEvent
import app.events.SportSelectionEvent
import com.belmenix.app.entities.domain.SportId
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
    // The country's leagues are loaded each time the screen resumes.
    LifecycleEffect(onResume = { onSelect(RefreshEvent) })

    // Keyed on sideEffect, the block reruns only when a value unequal to the last one arrives, so
    // an equal side effect set twice is forwarded once, and null forwards nothing.
    LaunchedEffect(state.sideEffect) { CountryScreenEffect(state, onCommand) }

    // Retry sends the error's action event (ReloadData) to onSelect.
    ErrorButton(
        onErrorButtonClick = onSelect,
        uiError = state.uiError,
        modifier = modifier,
        isLoading = state.isLoading,
    ) {
        // The list is the last child, so its fillMaxSize takes only the height left under the
        // title and selector.
        Column(modifier = Modifier.fillMaxSize()) {
            // This scope lets the non-suspending selection callback launch the suspend scroll, and
            // its jobs end when this content leaves composition.
            val scope = rememberCoroutineScope()
            val listState = rememberLazyListState()
            // The title and selector sit outside the LazyColumn, so they stay put while the
            // leagues scroll.
            Text(
                text = state.title,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = LocalAppDimens.current.verticalPadding,
                ),
            )
            // A local copy allows the smart cast below, and when it is null no selector is drawn.
            val filter = state.filterBySport
            if (filter != null) {
                // With no selected id, SportId.Today is shown as chosen, and expanded is false
                // while loading.
                SportSelector(
                    sports = filter.sports.toImmutableMap(),
                    selectedId = filter.selectedSportId ?: SportId.Today,
                    onSelectionChanged = {
                        onSelect(SportSelectionEvent.SelectCountrySport(it))
                        // A new sport filter starts the list from the top again.
                        scope.launch { CountryLoadEffect(listState) }
                    },
                    expanded = !state.isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.background)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(bottom = LocalAppDimens.current.horizontalPadding),
                )
            }
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // A null league list leaves the column empty; each league adds one header keyed by
                // its id, and lazy keys must be unique.
                state.countryLeagues?.forEach { furniture ->
                    stickyHeader(key = furniture.id) {
                        LeagueHeader(
                            name = furniture.name,
                            modifier = Modifier.fillMaxWidth(),
                            id = furniture.sportId,
                            style = SportsHeaderStyle.PROMINENT,
                        )
                    }
                    // Events are keyed by their id as a string and hide the sport icon and league,
                    // since the header above names the league; taps go to onSelect.
                    eventItems(
                        Modifier.fillMaxWidth(),
                        furniture.events,
                        onSelect,
                        key = { _, event -> event.id.toString() },
                        showConfiguration = ShowConfiguration(showSportIcon = false, showLeague = false),
                    )
                }
            }
        }
    }
}
