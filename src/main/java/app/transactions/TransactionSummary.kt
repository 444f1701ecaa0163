package app.transactions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.adaptive.ErrorButton
import app.events.ScreenEvent
import app.ui.effects.NavEvent
import app.viewmodels.AccountTransactionViewModel
import t9.SummaryContent
import t9.SummaryStateCollector

/**
 * The account transactions screen: hands each new side effect once to [onCommand], and shows the
 * transaction summary (or the state's error, whose button sends its event to [onViewEvent]) with
 * the spinner while loading.
 */
@Composable
fun TransactionSummary(
    modifier: Modifier,
    state: AccountTransactionViewModel.TransactionSummaryState,
    onViewEvent: (ScreenEvent) -> Unit,
    onCommand: (NavEvent) -> Unit,
) {
    LaunchedEffect(state.sideEffect) { SummaryStateCollector(state, onCommand) }
    ErrorButton(onViewEvent, modifier, state.uiError, state.isLoading) {
        SummaryContent(Modifier.fillMaxSize(), state, onViewEvent)
    }
}
