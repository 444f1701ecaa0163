package t9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.viewmodels.AccountTransactionViewModel

/**
 * The transaction summary: per day a sticky date header and that day's rows, then the continue
 * button when the state has a footer, the disclaimer when there are no transactions at all, and the
 * scaffold background last. A null map shows neither rows nor the disclaimer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SummaryContent(
    modifier: Modifier?,
    state: AccountTransactionViewModel.TransactionSummaryState,
    onTransactionClick: (ScreenEvent) -> Unit,
    insets: PaddingValues = PaddingValues(),
) {
    val transactionsByDate = state.transactionsGroupedByDate
    LazyColumn(modifier = modifier ?: Modifier) {
        transactionsByDate?.entries?.forEach { entry ->
            stickyHeader(key = entry.key) {
                TransactionDateHeader(insets, entry).invoke(this, currentComposer, 0)
            }
            val transactions = entry.value
            items(count = transactions.size) { index ->
                TransactionRow(transactions, onTransactionClick, insets).invoke(this, index, currentComposer, 0)
            }
        }
        val footer = state.footer
        if (footer != null) {
            item {
                ContinueButtonItem(footer, state, onTransactionClick, insets).invoke(this, currentComposer, 0)
            }
        }
        if (transactionsByDate != null && transactionsByDate.isEmpty()) {
            item {
                SummaryFooterItem(insets).invoke(this, currentComposer, 0)
            }
        }
        item {
            ItemPreviewContent.invoke(this, currentComposer, 0)
        }
    }
}
