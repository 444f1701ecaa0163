package app.ui.home

import app.adaptive.ScrollPosition
import app.events.HomeEvent
import app.events.QuickbetEvent
import com.belmenix.app.entities.domain.BetSelectData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.ui.OddsBoostsList
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Lazy-list item for the odds-boost feed. p1 is unused.
 */
class HomeFeedItem(
    private val uiState: HomeViewModel.HomeViewState,
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val base = Modifier
        // A spacer of the theme's itemGap height comes before the list, so consecutive home
        // items stay evenly spaced.
        Spacer(base.height(LocalAppDimens.current.itemGap))
        val modifier = base.fillMaxWidth()
        val feedList = uiState.oddsBoostData
        val scrollPosition = uiState.scrollState.oddsBoost
        // The callback is rebuilt only when onBetClick is a different instance. Otherwise a
        // stored handler would keep sending events to an old receiver.
        val onIntentClick = remember(onBetClick) { { position: ScrollPosition -> onBetClick(HomeEvent.OnPersistOddsBoostRowScrollPosition(position)) } }
        val hideFullEventList = remember(onBetClick) { { data: BetSelectData -> onBetClick(QuickbetEvent.SelectBet(data)) } }
        OddsBoostsList(modifier, feedList, scrollPosition, onIntentClick, showFullEventList, hideFullEventList)
    }
}
