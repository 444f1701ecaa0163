package app.sport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodels.BetsViewModel
import app.galrorix.GalroRixState
import app.events.ScreenEvent
import app.lifecycle.AppColors

/**
 * Every constructor value except the divider settings passes straight to GalroRixRow. Its
 * fifth argument is always the plain Modifier from this caller.
 */
class HeaderLambda(val group: BetsViewModel.TopSection, val header: String, val expanded: Boolean, val headerState: GalroRixState, val onEvent: (ScreenEvent) -> Unit) {

    // Section header followed by a full-width divider.
    @Composable
    operator fun invoke() {
        Column {
            GalroRixRow(group, header, expanded, headerState, Modifier, onEvent)
            HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, AppColors.divider)
        }
    }
}
