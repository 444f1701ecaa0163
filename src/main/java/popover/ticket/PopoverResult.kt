package popover.ticket

import dialog.DialogResult

/**
 * The outcome of a ticket popover: accepted, or closed.
 */
enum class PopoverResult : DialogResult {
    Accepted,
    Closed,
}
