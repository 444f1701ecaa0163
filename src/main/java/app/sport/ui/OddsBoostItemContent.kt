/*
 * Draws a league's odds-boost list as one lazy list item. It restores the saved scroll position
 * and reports new positions back. The position is looked up by the pair of top-section id and
 * league id, and scroll changes are sent as PersistOddsBoostRowScrollPosition with the same pair.
 * A boost click becomes QuickbetEvent.SelectBet through EventActionLambda.
 */
package app.sport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.adaptive.ScrollPosition
import app.events.ScreenEvent
import app.events.SportsEvent
import app.lifecycle.AppColors
import app.ui.OddsBoostsList
import app.viewmodels.BetsViewModel
import kotlinx.collections.immutable.ImmutableMap

class ui_OddsBoostItemContent(
    private val group: BetsViewModel.Section,
    private val lookup: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
    private val league: BetsViewModel.TopSection,
    private val onClick: (ScreenEvent) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.listBackground, RectangleShape)
            .padding(vertical = 8.dp)
        // lookup.get returns null when no position was stored for this league, and that null is
        // passed on to OddsBoostsList.
        val boostState = lookup.get(
            BetsViewModel.OddsBoostScrollPositionKey(
                leagueCategoryId = league.sectionId,
                leagueId = group.leagueId
            ))
        // remember keeps the same callback instance across recompositions until league, group or
        // onClick changes, so OddsBoostsList receives a stable lambda.
        val onScrollPositionChange = remember(league, group, onClick) {
            { position: ScrollPosition -> onClick(SportsEvent.PersistOddsBoostRowScrollPosition(league.sectionId, group.leagueId, position)) }
        }
        val onBetSelected = remember(onClick) {
            // Kind 0 makes EventActionLambda cast each click argument to BetSelectData.
            EventActionLambda(0, onClick)
        }
        OddsBoostsList(
            modifier = modifier,
            oddsBoosts = group.oddsBoosts,
            scrollPosition = boostState,
            onPersistScrollPosition = onScrollPositionChange,
            onOddsBoostClicked = onBetSelected,
        )
    }
}
