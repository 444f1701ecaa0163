package app.ui.home

import androidx.compose.foundation.layout.f_2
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
import layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import app.liveupdates.signalr.MultiActionLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer

/**
 * Lazy-list item for the sports row. It falls back to a single placeholder entry when both sport
 * collections are empty.
 */
class LiveSportsHeaderItem(
    private val state: HomeViewModel.HomeViewState,
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skips only when bit 0x10 of p3 is set, bit 0x01 is clear and the composer allows
        // skipping. For example, p3 = 16 skips, while p3 = 17 or 0 recomposes.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val sportsState = state.sports
            // Both collections must be empty for the fallback. If only liveSports has entries,
            // sortedSports is passed as it is, even when empty.
            val noSports = state.sports.sortedSports.isEmpty() && sportsState.liveSports.isEmpty()
            // Only the fallback branch reads a string resource. Wrapping both branches in one
            // group keeps the slot layout stable when the case flips.
            p2.startReplaceGroup(-1802227913)
            // Without any sports a single "live" entry is shown
            val sports = if (noSports) {
                val label = stringResource(2131886809, p2)
                persistentMapOf(Pair(SportId.Live, SportDetails(label, 0)))
            } else {
                sportsState.sortedSports
            }
            p2.endReplaceGroup()
            val base = Modifier
            Spacer(p2, f_2.d(base, (p2.consume(LocalAppDimens) as AppDimens).itemGap))
            val modifier = f_2.c(base, 1.0f)
            val scrollPosition = state.scrollPositions.sports
            p2.startReplaceGroup(5004770)
            val clickChanged = p2.changedInstance(onClick)
            var dispatcher = p2.rememberedValue()
            val empty = Composer.Companion.Empty
            // Dispatcher and listener are recreated only when onClick changes identity or the slot
            // is empty, so SportsRow receives stable lambdas across recompositions.
            if (clickChanged || dispatcher === empty) {
                dispatcher = PopoverActionDispatcher(onClick, 1)
                p2.updateRememberedValue(dispatcher)
            }
            val onIntentClick = dispatcher as (Any?) -> Unit
            p2.endReplaceGroup()
            val openSportsList = sportsState.openSportsList
            p2.startReplaceGroup(5004770)
            val clickChangedAgain = p2.changedInstance(onClick)
            var listener = p2.rememberedValue()
            if (clickChangedAgain || listener === empty) {
                listener = MultiActionLambda(onClick, 1)
                p2.updateRememberedValue(listener)
            }
            val toggleSportVisibility = listener as (Any?) -> Unit
            p2.endReplaceGroup()
            // The row gets either the fallback map or sortedSports. Its scroll offset comes from
            // state, so it is restored after recomposition.
            SportsRow(modifier, sports, scrollPosition, onIntentClick, openSportsList, toggleSportVisibility, enabled, false, p2, 6, 128)
        }
    }
}
