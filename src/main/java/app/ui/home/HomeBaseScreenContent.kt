/*
 * Wraps HomeContent as a function of layout scope, composer and change flags, holding the state,
 * handler and enabled flag to pass on.
 */
package app.ui.home

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import layout.LayoutScope
import runtime.Composer

class HomeBaseScreenContent(
    private val state: HomeViewModel.HomeViewState,
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LayoutScope, Composer, Int, Unit> {

    override fun invoke(p1: LayoutScope, p2: Composer, p3: Int) {
        // When, of bits 0x01 and 0x10, only 0x10 is set and the composer allows skipping, the
        // group is skipped and HomeContent is not called again.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val modifier = f_2.c(Modifier, 1.0f)
            HomeContent(state, modifier, onClick, enabled, p2, 48)
        }
    }
}
