package popover.ticket

import dialog.SectionRenderer

/**
 * A ticket popover: its subject and HTML body; [needAccept] says whether the user must accept it
 * rather than just close it. Its outcome is a [PopoverResult].
 */
data class PopoverTicketDialogVisuals(
    val subject: String,
    val needAccept: Boolean,
    val htmlBody: String,
) : SectionRenderer
