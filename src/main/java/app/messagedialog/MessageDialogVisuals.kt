package app.messagedialog

import dialog.SectionRenderer

/**
 * A dialog showing [message] with a confirm button. Its outcome is an
 * [app.alertdialog.AlertDialogResult].
 */
data class MessageDialogVisuals(
    val message: String,
) : SectionRenderer
