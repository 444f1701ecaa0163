package app.closedialog

import dialog.SectionRenderer

/**
 * The close dialog: asks the user to confirm closing; it carries no data of its own. Its outcome
 * is an [app.alertdialog.AlertDialogResult].
 */
object CloseDialogVisuals : SectionRenderer
