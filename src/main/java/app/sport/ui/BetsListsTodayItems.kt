package app.sport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.ui.sports.LeagueHeader
import app.viewmodels.BetsViewModel

/*
 * The item contents LazyListContent's Today branch wraps in composableLambdaInstance.
 */

/** A league's sticky header on Today: its title across the full row (as StickyHeaderContent draws it). */
fun todayLeagueHeader(section: BetsViewModel.Section): @Composable LazyItemScope.() -> Unit = {
    LeagueHeader(section.title, Modifier.fillMaxWidth())
}

/** The HCG footer item after Today's leagues; its button sends the screen event through onEvent. */
fun todayFooterItem(onEvent: (Any?) -> Any?, footer: GreeceFooter): @Composable LazyItemScope.() -> Unit {
    val onScreenEvent: (ScreenEvent) -> Unit = { onEvent(it) }
    return { ItemLambda(onScreenEvent, footer)(this) }
}
