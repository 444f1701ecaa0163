package app.sport.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.adaptive.ScrollPosition
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.galrorix.GalroRixState
import app.galrorix.HeaderScope
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.theme.nonScaledSp
import app.viewmodels.BetsViewModel
import kotlinx.collections.immutable.ImmutableMap

/*
 * The parts BetsScreenKt's composables name, over the sport list builders beside them.
 */

/** Leading icon of Today's sport selector: Today's calendar glyph. */
@Composable
fun SportSelectorIcon() {
    EventIcon(
        size = nonScaledSp(20.sp),
        icon = SportIconFactory.fromIconName("styles-calendar-today"),
        tint = AppColors.iconTint,
    )
}

/** A sport's league categories, their leagues with events and odds boosts, then the footer. */
fun HeaderScope.oddsBoostItems(
    state: BetsViewModel.ScreenData.Sport,
    galroRixState: GalroRixState,
    oddsBoostRowScrollPositions: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
    onViewEvent: (ScreenEvent) -> Unit,
    footer: GreeceFooter?,
) {
    GalroRixLeagueContent(state, galroRixState, oddsBoostRowScrollPositions, onViewEvent, footer).invoke(this)
}

/** Today's leagues, each a sticky header over its events, then the footer. */
fun LazyListScope.eventItems(
    state: BetsViewModel.ScreenData.Today,
    onViewEvent: (ScreenEvent) -> Unit,
    footer: GreeceFooter?,
) {
    LazyListContent(state, { onViewEvent(it as ScreenEvent) }, footer).invoke(this)
}
