/*
 * Opens a tooltip by calling TooltipState.show with PreventUserInput priority. It suspends, so the
 * caller must supply a coroutine.
 */
package app.ui.sports

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun PreventUserInputEffect(tooltipState: TooltipState) {
    val priority = MutatePriority.PreventUserInput
    tooltipState.show(priority)
}
