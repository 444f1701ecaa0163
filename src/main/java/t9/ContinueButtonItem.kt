package t9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.R
import app.adaptive.NoteButton
import app.adaptive.NoteBar
import app.braze.bridge.BrazeObjectActionThunk
import app.events.ScreenEvent
import app.ui.layout.ScreenInsets
import app.util.stringResource
import app.viewmodels.AccountTransactionViewModel

class ContinueButtonItem(
    private val uiState: AccountTransactionViewModel.TransactionFooter,
    private val formState: AccountTransactionViewModel.TransactionSummaryState,
    private val onAction: (ScreenEvent) -> Unit,
    private val padding: ScreenInsets,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The button is enabled only while formState.isLoading is false.
        NoteBar(
            text = uiState.infoText,
            button = NoteButton(
                stringResource(R.string.summary_continue_button),
                remember(onAction) {
                    // Keyed on onAction, so the thunk is rebuilt only when the callback changes.
                    // The click handler stays stable across recompositions.
                    BrazeObjectActionThunk(onAction, 8)
                },
                !formState.isLoading,
            ),
            padding = padding,
        )
    }
}
