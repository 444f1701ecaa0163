/*
 * Draws one row of the ticket list: the ticket at the given index, followed by a full-width 1dp
 * divider. The click action is built once for each handler and ticket pair and then passed to
 * TicketItem.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TicketItem
import app.events.ScreenEvent
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.TicketModelData

class TicketListItemContent(
    private val tickets: List<TicketModelData>,
    private val onTicketClick: (ScreenEvent) -> Unit,
    private val style: PaddingValues
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must lie within tickets, or the list throws IndexOutOfBoundsException.
        val ticket = tickets[index]
        // Keyed on both, so a different ticket at this index gets a fresh action.
        val onTicketSelect = androidx.compose.runtime.remember(onTicketClick, ticket) {
            TicketSelectAction(onTicketClick, ticket)
        }
        TicketItem(ticket, null, onTicketSelect, style)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.divider
        )
    }
}
