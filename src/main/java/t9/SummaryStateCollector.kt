/*
 * Forwards the summary state's pending navigation side effect to onLoaded, and does nothing when
 * it is null.
 */
package t9

import app.viewmodels.AccountTransactionViewModel
import app.ui.effects.NavEvent

suspend fun SummaryStateCollector(
    state: AccountTransactionViewModel.TransactionSummaryState,
    onLoaded: (NavEvent) -> Unit,
) {
    val sideEffect = state.sideEffect
    if (sideEffect != null) {
        onLoaded(sideEffect)
    }
}
