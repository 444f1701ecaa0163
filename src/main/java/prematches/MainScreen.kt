package prematches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.ErrorButton
import app.events.PersistOddsBoostRowScrollPosition
import app.events.QuickbetEvent
import app.events.RefreshScreen
import app.events.ScreenEvent
import app.events.ui.ShowConfiguration
import app.events.ui.eventItems
import app.lifecycle.AppColors
import app.ui.OddsBoostsList
import app.ui.effects.LifecycleEffect
import app.ui.effects.NavEvent
import app.ui.sports.LeagueHeader
import app.viewmodels.PreMatchesBaseViewModel.PreMatchesScreenState
import kotlinx.collections.immutable.toImmutableList

/**
 * A screen of pre-match events (a league's, LeagueRoute): the header, the events with their odds
 * (drawn as [options] says), then the odds boosts row; the error with its retry in their place on
 * failure, a spinner while loading. The events are loaded again each time the screen resumes; a
 * pending side effect is handed to [onSideEffect] once per value.
 */
@Composable
fun MainScreen(
    state: PreMatchesScreenState,
    modifier: Modifier = Modifier,
    options: ShowConfiguration = ShowConfiguration(),
    eventSink: (ScreenEvent) -> Unit,
    onSideEffect: (NavEvent) -> Unit,
) {
    LifecycleEffect(onResume = { eventSink(RefreshScreen) })

    LaunchedEffect(state.sideEffect) {
        state.sideEffect?.let(onSideEffect)
    }

    ErrorButton(eventSink, modifier, state.uiError, state.isLoading) {
        LazyColumn(Modifier.fillMaxSize()) {
            state.header?.let { header ->
                item(key = "header") { LeagueHeader(header, Modifier.fillMaxWidth()) }
            }
            eventItems(
                itemModifier = Modifier.fillMaxWidth().background(AppColors.listBackground),
                events = state.preMatches,
                onViewEvent = eventSink,
                key = { _, event -> event.id.toString() },
                showConfiguration = options,
            )
            if (state.oddsBoosts.isNotEmpty()) {
                item(key = "oddsBoosts") {
                    OddsBoostsList(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        oddsBoosts = state.oddsBoosts.toImmutableList(),
                        scrollPosition = state.oddsBoostsScrollState,
                        onPersistScrollPosition = { eventSink(PersistOddsBoostRowScrollPosition(it)) },
                        onOddsBoostClicked = { eventSink(QuickbetEvent.SelectBet(it)) },
                    )
                }
            }
        }
    }
}
