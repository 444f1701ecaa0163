/*
 * Pairs a dialog's renderer with the callback that resumes its waiting caller.
 */
package dialog

internal data class DialogData(
    val visuals: SectionRenderer,
    val onDismiss: DialogHostState.ContinuationCallback
)
