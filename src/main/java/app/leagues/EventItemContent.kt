package app.leagues

import app.events.ScreenEvent
import androidx.compose.material3.HorizontalDivider
import com.belmenix.app.entities.domain.EventItemData
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import app.events.ui.ShowConfiguration
import app.lifecycle.AppColors

/**
 * Lazy list item content that renders the event at the given index of [items], followed by a
 * divider unless it is the last event of [group].
 */
class EventItemContent(
    val items: List<EventItemData>,
    val onEvent: (ScreenEvent) -> Unit,
    val group: EventItemGroup,
) {

    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside items.
        val eventItemData = items[index]
        val backgroundModifier = androidx.compose.ui.Modifier
            .background(AppColors.itemBackground, RectangleShape)
            .fillMaxWidth(1f)
        app.events.ui.EventItemContent(
            eventItemData,
            backgroundModifier,
            onEvent,
            false,
            false,
            showConfiguration = ShowConfiguration(showSportIcon = false, showLeague = false),
        )
        // Compares against group.events, not items; an empty group gives lastIndex -1, so
        // every item gets a divider.
        if (index != group.events.lastIndex) {
            HorizontalDivider(color = AppColors.divider)
        }
    }
}
