package topleague

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.adaptive.ErrorButton
import app.events.RefreshEvent
import app.events.ScreenEvent
import app.leagues.DisplayableLeague
import app.leagues.EventItemGroup
import app.leagues.LeagueList
import app.ui.effects.LifecycleEffect
import app.ui.effects.NavEvent
import app.viewmodels.TopLeagueViewModel.TopLeagueScreenState
import compose.LocalAppDimens
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * A top-leagues link's screen: its title, then its leagues, each with its event groups; the error
 * (its button sends the error's retry event) on failure, a spinner while loading. The leagues are
 * loaded each time the screen resumes; a pending side effect is handed to [onNavEvent] once per
 * value.
 */
@Composable
fun TopLeagueScreen(
    state: TopLeagueScreenState,
    onViewEvent: (ScreenEvent) -> Unit,
    onNavEvent: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    LifecycleEffect(onResume = { onViewEvent(RefreshEvent) })

    LaunchedEffect(state.sideEffect) {
        state.sideEffect?.let(onNavEvent)
    }

    // The leagues have no odds boosts here.
    val leagues = remember(state.topLeagues) {
        state.topLeagues.orEmpty().map { league ->
            DisplayableLeague(
                league.id, league.name, league.sportId,
                league.eventGroups.filterIsInstance<EventItemGroup>().toImmutableList(),
                persistentListOf(), null, {}, {},
            )
        }.toImmutableList()
    }

    ErrorButton(onViewEvent, modifier, state.uiError, state.isLoading) {
        Column(Modifier.fillMaxSize()) {
            Text(
                text = state.title,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = LocalAppDimens.current.verticalPadding,
                ),
            )
            LeagueList(leagues, onViewEvent, Modifier.fillMaxSize())
        }
    }
}
