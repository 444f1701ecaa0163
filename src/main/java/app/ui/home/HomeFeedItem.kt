package app.ui.home

import actions.IntentForwarder
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.ui.OddsBoostsList
import app.viewmodels.HomeViewModel
import compose.AppDimens
import compose.LocalAppDimens
import layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Lazy-list item for the odds-boost feed. p1 is unused, and p3 only carries the change bits
 * checked below.
 */
class HomeFeedItem(
    private val state: HomeViewModel.HomeViewState,
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing to recompose when the composer can skip this group
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val base = Modifier
            // A spacer of the theme's itemGap height comes before the list, so consecutive home
            // items stay evenly spaced.
            Spacer(p2, f_2.d(base, (p2.consume(LocalAppDimens) as AppDimens).itemGap))
            val modifier = f_2.c(base, 1.0f)
            val feedList = state.feedList
            val scrollPosition = state.scrollPositions.oddsBoosts
            p2.startReplaceGroup(5004770)
            val clickChanged = p2.changedInstance(onClick)
            var forwarder = p2.rememberedValue()
            val empty = Composer.Companion.Empty
            // The callback is rebuilt only when onClick is a different instance or nothing is
            // stored yet. Otherwise a stored handler would keep sending events to an old receiver.
            if (clickChanged || forwarder === empty) {
                forwarder = IntentForwarder(onClick, 3)
                p2.updateRememberedValue(forwarder)
            }
            val onIntentClick = forwarder as (Any?) -> Unit
            p2.endReplaceGroup()
            // The second group with the same key keeps its own slot, so the two remembered
            // callbacks never replace each other.
            p2.startReplaceGroup(5004770)
            val clickChangedAgain = p2.changedInstance(onClick)
            var handler = p2.rememberedValue()
            if (clickChangedAgain || handler === empty) {
                handler = HomeFeedEventHandler(0, onClick)
                p2.updateRememberedValue(handler)
            }
            val hideFullEventList = handler as (Any?) -> Unit
            p2.endReplaceGroup()
            OddsBoostsList(modifier, feedList, scrollPosition, onIntentClick, enabled, hideFullEventList, p2, 6, 0)
        }
    }
}
