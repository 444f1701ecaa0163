package dialog

/**
 * How a dialog ended: the value that the pending [DialogHostState.showDialog] returns. Each dialog
 * has its own result type implementing this marker.
 */
interface DialogResult

/**
 * The callback that a dialog calls with its result, under the top-level name the dialogs import.
 */
typealias ContinuationCallback = DialogHostState.ContinuationCallback
