package multileague

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.adaptive.ErrorButton
import app.events.ScreenEvent
import app.leagues.LeagueList
import app.ui.effects.NavEvent
import app.viewmodels.MultiLeagueViewModel.ScreenState

/**
 * The multi-league screen: the leagues list once loaded, the error (its button sends the error's
 * retry event) on failure, a spinner while loading or refreshing. A pending side effect is handed
 * to [onNavEvent] once per value.
 */
@Composable
fun MultiLeagueScreen(
    state: ScreenState,
    onViewEvent: (ScreenEvent) -> Unit,
    onNavEvent: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sideEffect = (state as? ScreenState.Success)?.sideEffect
    LaunchedEffect(sideEffect) {
        sideEffect?.let(onNavEvent)
    }

    ErrorButton(
        onViewEvent,
        modifier,
        (state as? ScreenState.Failure)?.error,
        state is ScreenState.Loading || (state as? ScreenState.Success)?.isRefreshing == true,
    ) {
        if (state is ScreenState.Success) {
            LeagueList(state.leagues, onViewEvent, Modifier.fillMaxSize())
        }
    }
}
