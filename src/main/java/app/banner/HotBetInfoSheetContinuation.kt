package app.banner

import app.callbacks2.DialogState

/**
 * onComplete runs only after show() returns; if show() throws, onComplete is skipped.
 */
suspend fun hotBetInfoSheetContinuation(sheetState: DialogState, onComplete: () -> Unit) {
  sheetState.show()
  onComplete()
}
