package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.ui.sports.SportsRow
import app.viewmodels.HomeViewModel
import app.callbacks3.PopoverActionDispatcher
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import compose.AppDimens
import compose.LocalAppDimens
import kotlinx.collections.immutable.persistentMapOf
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import app.liveupdates.signalr.MultiActionLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Lazy-list item for the sports row. It falls back to a single placeholder entry when both sport
 * collections are empty.
 */
class LiveSportsHeaderItem(
    private val uiState: HomeViewModel.HomeViewState,
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val sportsState = uiState.sports
        // Both collections must be empty for the fallback. If only liveSports has entries,
        // sortedSports is passed as it is, even when empty.
        val noSports = uiState.sports.sortedSports.isEmpty() && sportsState.liveSports.isEmpty()
        // Without any sports a single "live" entry is shown
        val sports = if (noSports) {
            val label = stringResource(2131886809)
            persistentMapOf(Pair(SportId.Live, SportDetails(label, 0)))
        } else {
            sportsState.sortedSports
        }
        val base = Modifier
        Spacer(base.height((LocalAppDimens.current as AppDimens).itemGap))
        val modifier = base.fillMaxWidth()
        val scrollPosition = uiState.scrollPositions.sports
        // Dispatcher and listener are recreated only when onBetClick changes identity, so
        // SportsRow receives stable lambdas across recompositions.
        val onIntentClick = remember(onBetClick) { PopoverActionDispatcher(onBetClick, 1) } as (Any?) -> Unit
        val openSportsList = sportsState.openSportsList
        val toggleSportVisibility = remember(onBetClick) { MultiActionLambda(onBetClick, 1) } as (Any?) -> Unit
        // The row gets either the fallback map or sortedSports. Its scroll offset comes from
        // state, so it is restored after recomposition.
        SportsRow(modifier, sports, scrollPosition, onIntentClick, openSportsList, toggleSportVisibility, showFullEventList, false)
    }
}
