package recenttransactions

import dialog.ContinuationCallback
import dialog.DialogResult

/** How the recent-transactions dialog ended: continued, or sent on to responsible gambling (GarriRio). */
enum class LoadState : DialogResult {
    Continue,
    GarriRio,
}

/** The dialog's continue button: ends the dialog with [LoadState.Continue]. */
fun ContinuationCallback.onContinue() = invoke(LoadState.Continue)

/** The dialog's responsible-gambling button: ends the dialog with [LoadState.GarriRio]. */
fun ContinuationCallback.onResponsibleGamblingClick() = invoke(LoadState.GarriRio)
