/*
 * Renders the summary screen's footer as a lazy-list item: a note bar showing the footer's info
 * text above a continue button. Clicking the button sends RequestExtendedTransactionDetailsEvent
 * through onAction. The button is enabled only while the summary form state is not loading. The
 * given padding is passed to the bar as its screen insets.
 */
package t9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belmenix.app.R
import app.adaptive.NoteButton
import app.adaptive.NoteBar
import app.events.ScreenEvent
import app.events.TransactionDetailEvent
import androidx.compose.foundation.layout.PaddingValues as ScreenInsets
import app.viewmodels.AccountTransactionViewModel

class ContinueButtonItem(
    private val uiState: AccountTransactionViewModel.TransactionFooter,
    private val formState: AccountTransactionViewModel.TransactionSummaryState,
    private val onAction: (ScreenEvent) -> Unit,
    private val padding: ScreenInsets,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
        NoteBar(
            noteText = uiState.infoText,
            button = NoteButton(
                stringResource(R.string.summary_continue_button),
                remember(onAction) {
                    // Keyed on onAction, so the lambda is rebuilt only when the callback changes.
                    // The click handler stays stable across recompositions.
                    { onAction(TransactionDetailEvent.RequestExtendedTransactionDetailsEvent) }
                },
                !formState.isLoading,
            ),
            screenInsets = padding,
        )
        }
        // Runs the composable body with the caller's Composer and zero change flags; the changed
        // argument is not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
