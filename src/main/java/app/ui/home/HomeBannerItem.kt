/*
 * Draws the hot-bets row of the home list from uiState.hotBetsData, below an itemGap spacer, and
 * sends its clicks to onBetClick.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.banner.showHotBets
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class HomeBannerItem(
    private val uiState: HomeViewModel.HomeViewState,
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val base = Modifier
        Spacer(base.height(LocalAppDimens.current.itemGap))
        val modifier = base.fillMaxWidth()
        // The spacer is already emitted at this point, so with null hotBetsData the item still
        // takes itemGap height but shows no bets.
        val hotBets = uiState.hotBetsData ?: return
        // Bets are active only when both conditions hold; for example, showFullEventList true with
        // isLoading true gives false.
        val hotBetsEnabled = showFullEventList && !uiState.isLoading
        showHotBets(hotBets, modifier, onBetClick, hotBetsEnabled)
    }
}
