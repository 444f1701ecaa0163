package app.cyrofen.screen

import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.bet.quickbet.QuickbetContainer
import app.events.ui.EventItemContent
import app.events.ui.ShowConfiguration
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LeagueEvents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one event row, its scroll callback and its divider for each index of a league's list.
 */
class EventItemsRenderer(
    @JvmField val items: ImmutableList<EventItemData>,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val itemColors: QuickbetContainer,
    @JvmField val scope: CoroutineScope,
    @JvmField val scrollState: LazyListState,
    @JvmField val leagueEvents: LeagueEvents
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? = invoke(
        p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt()
    )

    @Suppress("UNCHECKED_CAST")
    private fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Unknown change bits are filled in below, so the skip test sees a complete mask.
        var changed = changed

        // If the caller left the scope bits at zero, the composer is asked and 4 (changed) or 2
        // (same) is recorded.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(itemScope)) 4 else 2)
        }

        // Same for index, with 32 for changed and 16 for same. For example, mask 0, same scope and
        // new index gives 2 + 32 = 34.
        if ((changed and 48) == 0) {
            changed = changed or (
                    if (composer.changed(index)) 32 else 16)
        }

        // Skip when nothing relevant changed
        if ((changed and 147) == 146 && composer.skipping) {
            // Skipping requires 146 = 2 + 16 + 128 with bit 0 clear, so 34 always recomposes.
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val eventData = items[index]
            // This group stays open until the last endReplaceGroup, after the divider group is
            // closed.
            composer.startReplaceGroup(-124819615)
            val showConfiguration = ShowConfiguration(12, false)
            val modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(AppColors.surface, RectangleShape)

            // Scroll callback, remembered until the scope or the list state changes
            composer.startReplaceGroup(-1633490746)
            // changedInstance compares scope by identity; either change forces a new callback.
            val invalid = composer.changedInstance(scope) or composer.changed(scrollState)
            var columnAutoScroller = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet in this slot.
            if (invalid || columnAutoScroller === Composer.Empty) {
                columnAutoScroller = ScrollOnOffsetChange(scope, scrollState)
                composer.updateRememberedValue(columnAutoScroller)
            }
            composer.endReplaceGroup()

            EventItemContent(
                eventData,
                modifier,
                onItemClick,
                enabled,
                true,
                itemColors,
                showConfiguration,
                columnAutoScroller as Function1<Any?, Any?>,
                composer,
                24624,
                0
            )

            // Divider only if not the last event of the league
            composer.startReplaceGroup(1381483121)

            // The divider test uses leagueEvents.events, while the row is read from items.
            if (index != leagueEvents.events.lastIndex) {
                HorizontalDivider(
                    Modifier.fillMaxWidth(1.0f),
                    1,
                    AppColors.separator,
                    composer,
                    438,
                    0
                )
            }
            // Closes the divider group first, then the group opened before the row.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
