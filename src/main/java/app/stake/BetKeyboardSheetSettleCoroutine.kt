package app.stake

import Q.A5_2

import kotlinx.coroutines.CoroutineScope

class BetKeyboardSheetSettleCoroutine(
    val sheetState: A5_2,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onComplete is reached only once sheetState.b() has returned without throwing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.b()
        onComplete()
    }
}
