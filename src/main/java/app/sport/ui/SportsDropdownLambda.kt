/*
 * Fills a dropdown menu with one item per map entry, in the map's own iteration order, each
 * labelled by SportTitleLambda. Choosing an item first reports its SportId through onSelect and
 * then closes the menu by setting the shared expanded state to false.
 */
package app.sport.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableMap

class SportsDropdownLambda(val sports: ImmutableMap<SportId, SportDetails>, val onSelect: (SportId) -> Unit, val expanded: MutableState<Boolean>) {

    // One dropdown item per sport.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        for (entry in sports.entries) {
            val sportId = entry.key
            val sportDetails = entry.value
            val text: @Composable () -> Unit = { SportTitleLambda(sportDetails)() }
            // remember inside a loop matches slots by position; keying on sportId makes a slot
            // recompute when the entries shift, rather than reuse another sport's handler.
            val onClick = remember(onSelect, sportId) { { onSelect(sportId); expanded.value = false } }
            DropdownMenuItem(
                text = text,
                onClick = onClick,
            )
        }
    }
}
