/*
 * Draws one event row of a lazy list: the event at the given index, full-width on the surface
 * colour, inside a column with a separator divider below it unless the index is the last of items.
 * Rows are read from events, while the divider test uses items; SecondaryGroupBuilder passes the
 * same list as both.
 */
package app.cyrofen.screen

import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.events.ScreenEvent
import app.events.ui.EventItemContent
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventItemData
import kotlinx.collections.immutable.ImmutableList

class EventListItemRenderer(
    @JvmField val events: List<EventItemData>,
    @JvmField val onItemClick: (ScreenEvent) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val items: ImmutableList<EventItemData>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within events, or the lookup throws.
        val eventItem = events[index]

        // Column holding the event item and its divider
        Column(Modifier) {
            // Passed false and the defaults where EventItemsRenderer passes true, colours,
            // configuration and a scroll callback.
            EventItemContent(
                eventItem,
                Modifier
                    .fillMaxWidth(1.0f)
                    .background(AppColors.surface, RectangleShape),
                onItemClick,
                enabled,
                false,
            )

            // With three items lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    Modifier.fillMaxWidth(1.0f),
                    1.dp,
                    AppColors.separator,
                )
            }
        }
    }
}
