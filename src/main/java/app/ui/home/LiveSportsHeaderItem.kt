/*
 * Draws the sports selector row of the home list from uiState.nowLiveData, after an itemGap
 * spacer. Its two remembered callbacks route row input into onBetClick: a scroll-position change
 * is wrapped in UpdateScrollPositionEvent under the key "KEY_SPORT_ROW", and choosing a sport
 * becomes SportEvent.SelectNowSport.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.ui.sports.SportsRow
import app.viewmodels.HomeViewModel
import app.adaptive.ScrollPosition
import app.events.SportEvent
import app.events.UpdateScrollPositionEvent
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import compose.LocalAppDimens
import kotlinx.collections.immutable.persistentMapOf
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LiveSportsHeaderItem(
    private val uiState: HomeViewModel.HomeViewState,
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val sportsState = uiState.nowLiveData
        val noSports = sportsState.sports.isEmpty()
        // Without any sports a single "live" entry is shown
        val sports = if (noSports) {
            val label = stringResource(2131886809)
            // The fallback map holds exactly one pair: SportId.Live mapped to a SportDetails
            // carrying the localized label and 0.
            persistentMapOf(Pair(SportId.Live, SportDetails(label, 0)))
        } else {
            sportsState.sports
        }
        val base = Modifier
        Spacer(base.height(LocalAppDimens.current.itemGap))
        val modifier = base.fillMaxWidth()
        // The last stored sportsRow position is passed in, and new positions go back out through
        // onIntentClick, so the offset is held in uiState.
        val scrollPosition = uiState.scrollState.sportsRow
        // Dispatcher and listener are recreated only when onBetClick changes identity, so
        // SportsRow receives stable lambdas across recompositions.
        val onIntentClick = remember(onBetClick) { { position: ScrollPosition -> onBetClick(UpdateScrollPositionEvent("KEY_SPORT_ROW", position)) } }
        val openSportsList = sportsState.selectedSportId
        val toggleSportVisibility = remember(onBetClick) { { id: SportId -> onBetClick(SportEvent.SelectNowSport(id)) } }
        // showFullEventList is passed through to SportsRow, and this row always passes false as
        // the final argument.
        SportsRow(modifier, sports, scrollPosition, onIntentClick, openSportsList, toggleSportVisibility, showFullEventList, false)
    }
}
