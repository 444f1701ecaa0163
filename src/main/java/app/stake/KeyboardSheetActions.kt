package app.stake

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The bet keyboard's cancel: hides the sheet, then reports the dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
internal class KeyboardDismissAction(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = BetKeyboardSheetDelayCoroutine(sheetState, onDismiss))
    }
}

/** The bet keyboard's OK: hides the sheet, then hands over the chosen stake and closes it. */
@OptIn(ExperimentalMaterial3Api::class)
internal class KeyboardFractionAction(
    private val onValueChange: (Double) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (Double) -> Unit {
    override fun invoke(stake: Double) {
        scope.launch(block = BetKeyboardSheetDelayCoroutine(sheetState) {
            onValueChange(stake)
            onDismiss()
        })
    }
}
