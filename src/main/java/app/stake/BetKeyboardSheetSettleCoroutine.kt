package app.stake

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

class BetKeyboardSheetSettleCoroutine(
    val sheetState: SheetState,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onComplete is reached only once sheetState.hide() has returned without throwing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onComplete()
    }
}
