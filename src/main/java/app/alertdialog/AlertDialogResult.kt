package app.alertdialog

import dialog.DialogResult

/**
 * The outcome of an [AlertDialog]: confirmed with its button, or dismissed otherwise.
 */
enum class AlertDialogResult : DialogResult {
    Confirmed,
    Cancelled,
}
