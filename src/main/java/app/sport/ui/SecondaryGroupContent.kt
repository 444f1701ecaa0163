package app.sport.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.galrorix.GalroRixState
import app.events.ScreenEvent
import app.viewmodels.BetsViewModel

class ui_SecondaryGroupContent(
    private val group: BetsViewModel.Section,
    private val leagueKey: String,
    private val leagueExpanded: Boolean,
    private val state: GalroRixState,
    private val onClick: (ScreenEvent) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The fifth argument is always the plain Modifier here; the other values are passed on exactly as this
        // class received them.
        StyleToggleRow(
            group,
            leagueKey,
            leagueExpanded,
            state,
            Modifier,
            onClick,
        )
    }
}
