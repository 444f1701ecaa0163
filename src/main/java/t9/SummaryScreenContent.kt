/*
 * Adapts SummaryContent to a BaseScreenScope content slot. The scope is ignored, and
 * SummaryContent receives null as its first argument, then the summary state and the click
 * callback.
 */
package t9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.events.ScreenEvent
import app.viewmodels.AccountTransactionViewModel
import app.ui.layout.BaseScreenScope

class SummaryScreenContent(
    private val state: AccountTransactionViewModel.TransactionSummaryState,
    private val onTransactionClick: (ScreenEvent) -> Unit,
) : (BaseScreenScope, Composer, Int) -> Unit {
    override fun invoke(baseScreenScope: BaseScreenScope, shadowOverlayView: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
        SummaryContent(
            null,
            state,
            onTransactionClick,
        )
        }
        // Runs with the caller's Composer and zero change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(shadowOverlayView, 0)
    }
}
