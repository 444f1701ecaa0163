package app.stake

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class BetKeyboardSheetDelayCoroutine(
    val sheetState: SheetState,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onComplete runs only after sheetState.hide() returns normally; an exception skips it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onComplete()
    }
}
