/*
 * Renders one event row of a league inside a lazy list, picked by the index the list passes in.
 * The row is drawn full width on the list background with the sport icon and league hidden, and a
 * divider follows it unless it is the league's last event.
 */
package app.sport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.events.ScreenEvent
import app.events.ui.EventItemContent
import app.events.ui.ShowConfiguration
import app.lifecycle.AppColors
import app.viewmodels.BetsViewModel
import com.belmenix.app.entities.domain.EventItemData

class ui_EventItemsContent(
    private val items: List<EventItemData>,
    private val onClick: (ScreenEvent) -> Unit,
    private val group: BetsViewModel.Section,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an index outside it throws IndexOutOfBoundsException.
        val tm = items[index]
        Column {
            // The click callback is passed on unchanged, so row clicks reach the same ScreenEvent
            // sink as the rest of the screen.
            EventItemContent(
                tm,
                Modifier.fillMaxWidth().background(AppColors.listBackground, RectangleShape),
                onClick,
                isCompact = false,
                showConfiguration = ShowConfiguration(showSportIcon = false, showLeague = false),
            )
            // No divider after the last event of the league
            if (index != group.events.lastIndex) {
                // For a league with three events, indices 0 and 1 get a divider and index 2 does
                // not. The test reads group.events, not items.
                HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)
            }
        }
    }
}
