/*
 * Renders the header of one top section inside a Surface. It builds a HeaderLambda from the
 * section, its string key, its expanded flag, the shared GalroRixState and the event sink, then
 * invokes it at once. The scope argument is not used.
 */
package app.sport.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.galrorix.GalroRixState
import app.events.ScreenEvent
import app.viewmodels.BetsViewModel

class ui_PrimaryGroupContent(
    private val group: BetsViewModel.TopSection,
    private val categoryKey: String,
    private val categoryExpanded: Boolean,
    private val state: GalroRixState,
    private val onClick: (ScreenEvent) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Surface {
            HeaderLambda(
                group = group,
                header = categoryKey,
                expanded = categoryExpanded,
                headerState = state,
                onEvent = onClick,
            ).invoke()
        }
    }
}
