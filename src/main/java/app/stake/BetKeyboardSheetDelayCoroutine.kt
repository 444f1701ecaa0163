package app.stake

import Q.A5_2

import kotlinx.coroutines.CoroutineScope

class BetKeyboardSheetDelayCoroutine(
    val sheetState: A5_2,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onComplete runs only after sheetState.b() returns normally; an exception skips it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.b()
        onComplete()
    }
}
