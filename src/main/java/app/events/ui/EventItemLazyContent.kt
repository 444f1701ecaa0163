/*
 * Renders one row of a lazy event list by index: the event card and, when needed, a divider below
 * it. eventItems builds one instance and calls it for each composed index. All rows therefore
 * share the callbacks, flags, quickbet container and base modifier held here.
 */
package app.events.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bet.quickbet.QuickbetContainer
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventItemData

/**
 * Lazy list content for event items
 */
class EventItemLazyContent(
    val events: List<EventItemData>,
    private val onViewEvent: (EventListAction) -> Unit,
    private val isExpanded: Boolean,
    private val isCompact: Boolean,
    private val quickbetContainer: QuickbetContainer,
    private val showConfiguration: ShowConfiguration,
    private val requestScroll: (top: Float) -> Unit,
    private val eventList: List<EventItemData>,
    private val itemModifier: Modifier,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must fall within events; the lazy list passes only indices below the item
        // count it was given.
        val event = events[index]
        // Size changes of an item are animated, the modifier is rebuilt per event
        val modifier = remember(event) {
            // The Duration is converted to whole milliseconds as an Int, the unit that tween
            // expects.
            itemModifier.animateContentSize(tween(ItemAnimationDuration.inWholeMilliseconds.toInt()))
        }
        EventItemCard(
            data = event,
            modifier = modifier,
            onViewEvent = onViewEvent,
            isExpanded = isExpanded,
            isCompact = isCompact,
            quickbetContainer = quickbetContainer,
            showConfiguration = showConfiguration,
            requestScroll = requestScroll,
        )

        // Add separator only between items
        if (index < eventList.lastIndex || showConfiguration.showDividerAtLastItem) {
            // With three events lastIndex is 2, so rows 0 and 1 get a divider, and row 2 gets one
            // only if showDividerAtLastItem is set.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.divider
            )
        }
    }
}
