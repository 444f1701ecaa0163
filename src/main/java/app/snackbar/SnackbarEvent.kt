package app.snackbar

/** A request to show [message] in a snackbar when [visible]; a hidden event shows nothing. */
data class SnackbarEvent(
    val visible: Boolean,
    val message: String = "",
)
